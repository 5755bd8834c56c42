/*
 * Installs Metal with a custom Metal theme and the shared 13-pixel scrollbar with a blue thumb,
 * then refreshes each stored component. Unlike the ocean actions, it skips the
 * configureLookAndFeel setup.
 */
package com.daltevex.util.swing.plaf.action;

import com.daltevex.util.swing.plaf.DaltevexMetalTheme;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Sets the look and feel to the custom Metal theme skin.
 */
public class DaltevexLookAndFeelAction extends LookAndFeelAction {

	public DaltevexLookAndFeelAction() {
		super("daltevex", "Examplesoft Plain");
	}

	public boolean isAvailable() {
		return true;
	}

	public void actionPerformed(ActionEvent ae) {
		try {
			// The theme goes in first because MetalLookAndFeel reads the current theme when its
			// defaults are built.
			javax.swing.plaf.metal.MetalLookAndFeel
					.setCurrentTheme(new DaltevexMetalTheme());
			javax.swing.UIManager.put("ScrollBar.width", new Integer(13));
			Color scrollbarColor = new Color(66, 106, 178);
			javax.swing.UIManager.put("ScrollBar.thumb", scrollbarColor);
			javax.swing.UIManager.put("ScrollBar.thumbHighlight",
					scrollbarColor.brighter());
			javax.swing.UIManager.put("ScrollBar.thumbShadow",
					scrollbarColor.darker());
			javax.swing.UIManager
					.setLookAndFeel(new javax.swing.plaf.metal.MetalLookAndFeel());

			if (components != null) {
				for (Component c : (Iterable<Component>) components) {
					javax.swing.SwingUtilities.updateComponentTreeUI(c);
				}
			}
		} catch (Exception e) {
			// Only the message is printed, and nothing is refreshed after a failure.
			System.out.println("Couldn't load Examplesoft L&F " + e);
		}
	}

}
