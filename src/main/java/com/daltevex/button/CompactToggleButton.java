/*
 * The toggle-button counterpart of the compact button, with the same fixed insets of 2 pixels
 * vertically and 4 horizontally. Its look comes from the UIManager entry for CompactToggleButtonUI
 * when one is registered, and from SimpleCompactToggleButtonUI otherwise. If a RenderingHintsModel
 * is set, its hints are applied to the Graphics2D before painting.
 */
package com.daltevex.button;

import com.daltevex.button.plaf.SimpleCompactToggleButtonUI;
import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * Compact toggle button
 */
public class CompactToggleButton extends JToggleButton {

    @Override
    public void setUI(ButtonUI ui) {
        super.setUI(ui);
    }

    @Override
    public void updateUI() {
        // Checks for the key first so that a look-and-feel without this entry gets the simple UI
        // instead.
        if ((UIManager.get(getUIClassID()) != null)) {
            setUI((ButtonUI) UIManager.getUI(this));
        } else {
            setUI(new SimpleCompactToggleButtonUI());
        }
    }

    @Override
    public ButtonUI getUI() {
        return (ButtonUI) ui;
    }

    @Override
    public String getUIClassID() {
        return "CompactToggleButtonUI";
    }

    @Override
    public Insets getInsets() {
        return new Insets(2,4,2,4);
    }

    @Override
    public Insets getInsets(Insets insets) {
        // Overwrites and returns the passed Insets, so a null argument throws.
        insets.set(2,4,2,4);
        return insets;
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if (renderingHints != null) {
            g2d.setRenderingHints(renderingHints.getHints());
        }
        super.paint(g2d);
    }

    private RenderingHintsModel renderingHints;
}
