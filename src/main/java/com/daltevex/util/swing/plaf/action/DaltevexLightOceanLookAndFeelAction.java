/*
 * Installs Metal with a light ocean theme, after the shared configureLookAndFeel setup and the
 * same scrollbar overrides as the other theme actions, then refreshes each component in the stored
 * iterable. Unlike the dark ocean action, the shared setup runs on every call, not only when
 * isSelected2() is false.
 */
package com.daltevex.util.swing.plaf.action;

import com.daltevex.util.swing.plaf.DaltevexLightOceanMetalTheme;
import com.daltevex.util.swing.plaf.DaltevexLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Provides a more glossy looking ocean theme: a change to the default
 * scrollbar widths and colors that better compliment the overall theme.
 */
public class DaltevexLightOceanLookAndFeelAction extends LookAndFeelAction {

	public DaltevexLightOceanLookAndFeelAction() {
		super("daltevex-light-ocean", "Examplesoft Light Ocean");
	}

	/**
	 * Sets the look and feel for the application
	 * 
	 * @param ae
	 *            The event
	 */
	public void actionPerformed(ActionEvent ae) {
		DaltevexLookAndFeel.configureLookAndFeel(true, true);
		try {
			javax.swing.UIManager.put("ScrollBar.width", new Integer(13));
			Color scrollbarColor = new Color(66, 106, 178);
			javax.swing.UIManager.put("ScrollBar.thumb", scrollbarColor);
			javax.swing.UIManager.put("ScrollBar.thumbHighlight",
					scrollbarColor.brighter());
			javax.swing.UIManager.put("ScrollBar.thumbShadow",
					scrollbarColor.darker());

			DaltevexLightOceanMetalTheme newTheme = new DaltevexLightOceanMetalTheme();
			// Zero content-border insets remove the gap around the tabbed pane's content area.
			javax.swing.UIManager.put("TabbedPane.contentBorderInsets",
					new Insets(0, 0, 0, 0));
			// Set before the new MetalLookAndFeel is created, so its defaults are built from this
			// theme.
			javax.swing.plaf.metal.MetalLookAndFeel.setCurrentTheme(newTheme);

			javax.swing.UIManager.setLookAndFeel(new MetalLookAndFeel());

			if (components != null) {
				for (Component c : (Iterable<Component>) components) {
					SwingUtilities.updateComponentTreeUI(c);
				}
			}
		} catch (Exception e) {
			// A failure prints the trace and a message and skips the remaining steps, including
			// the component refresh.
			e.printStackTrace();
			System.out.println("Couldn't load Examplesoft Light Ocean L&F");
		}
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

}
