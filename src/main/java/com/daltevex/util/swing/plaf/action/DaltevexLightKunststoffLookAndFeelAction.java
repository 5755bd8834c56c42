/*
 * Installs the Kunststoff look and feel with a light Kunststoff theme and the shared 13-pixel blue
 * scrollbar overrides, then refreshes either the stored component or every frame. The theme and
 * the scrollbar entries are all in place before setLookAndFeel, so the look and feel builds its
 * defaults from them.
 */
package com.daltevex.util.swing.plaf.action;

import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.daltevex.util.swing.plaf.DaltevexLightKunststoffMetalTheme;
import com.daltevex.util.swing.plaf.DaltevexLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Provides a more glossy looking Kunststoff theme: a change to the default
 * scrollbar widths and colors that better compliment the overall theme.
 */
public class DaltevexLightKunststoffLookAndFeelAction extends AbstractAction {
    private Component component;

    /**
     * Sets the look and feel for the application
     * 
     * @param ae
     *            The event
     */
    public void actionPerformed(ActionEvent ae) {
        DaltevexLookAndFeel.configureLookAndFeel(true, true);

        try {
            KunststoffLookAndFeel kunststoff = new KunststoffLookAndFeel();

            DaltevexLightKunststoffMetalTheme theme = new DaltevexLightKunststoffMetalTheme();
            // Kunststoff builds on Metal, so the same theme object is registered for Kunststoff's
            // colours, for its gradients and as Metal's current theme.
            KunststoffLookAndFeel.setCurrentTheme(theme);
            KunststoffLookAndFeel.setCurrentGradientTheme(theme);

            javax.swing.plaf.metal.MetalLookAndFeel.setCurrentTheme(theme);
            javax.swing.UIManager.put("ScrollBar.width", new Integer(13));
            Color scrollbarColor = new Color(66, 106, 178);
            javax.swing.UIManager.put("ScrollBar.thumb", scrollbarColor);
            javax.swing.UIManager.put("ScrollBar.thumbHighlight", scrollbarColor.brighter());
            javax.swing.UIManager.put("ScrollBar.thumbShadow", scrollbarColor.darker());

            javax.swing.UIManager.setLookAndFeel(kunststoff);

            // With no component set, every frame from Frame.getFrames() is refreshed, including
            // frames that aren't showing.
            if (component != null) {
                javax.swing.SwingUtilities.updateComponentTreeUI(component);
            } else {
                java.awt.Frame[] frames = java.awt.Frame.getFrames();
                for (int i = 0; i < frames.length; i++) {
                    javax.swing.SwingUtilities.updateComponentTreeUI(frames[i]);
                }
            }
        } catch (Exception e) {
            // Only the message is printed; the stack trace is dropped, and any steps after the
            // failure are skipped.
            System.out.println("Couldn't load Examplesoft Light Kunstoff L&F " + e);
        }
    }

}
