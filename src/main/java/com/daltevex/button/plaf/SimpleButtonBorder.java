/*
 * A border that takes its pressed state from the Swing button model of the component it surrounds.
 * The component must be an AbstractButton, or the cast fails.
 */
package com.daltevex.button.plaf;

import com.daltevex.util.awt.DrawingTools;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.border.AbstractBorder;

/**
 * Thin bevel around a compact button: raised, or lowered while the button is pressed or selected.
 */
public class SimpleButtonBorder extends AbstractBorder {

    @Override
    public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height) {
        final ButtonModel m = ((AbstractButton) c).getModel();
        // The button looks pressed while the mouse is held on an armed button, so dragging off
        // lifts it. It also looks pressed whenever a toggle is selected.
        final boolean isPressed = (m.isPressed() && m.isArmed()) || m.isSelected();
        DrawingTools.drawThinBevel(x, y, width, height, !isPressed, g, c.getBackground());
    }

    @Override
    public Insets getBorderInsets(final Component c, final Insets insets) {
        // The inset is a fixed 1 pixel on every side, matching the thin bevel. The caller's Insets
        // object is filled in and returned.
        insets.left = insets.top = insets.right = insets.bottom = 1;
        return insets;
    }
}
