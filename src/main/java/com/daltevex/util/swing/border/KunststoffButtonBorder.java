/*
 * Button border that picks a drawing from the button's state: pressed and armed, default button,
 * normal, or disabled. The face is two rectangles offset by one pixel, in the outer and inner
 * colors, plus corner strokes. Pressed adds a shadow line along the top and left, a default button
 * adds an outer frame, and disabled draws a single rectangle. Insets come from one static Insets
 * shared by every instance.
 */
package com.daltevex.util.swing.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class KunststoffButtonBorder extends AbstractBorder {

    /**
     * The black argument is used for the shadow, outer and disabled colors, blue for the highlight
     * and corners, and yellow only for the inner rectangle.
     */
    public KunststoffButtonBorder(Color blueColor, Color yellowColor, Color blackColor) {
        this.shadowColor = blackColor;
        this.highlightColor = blueColor;
        this.outerColor = blackColor;
        this.innerColor = yellowColor;
        this.disabledColor = blackColor;
        this.cornerColor = blueColor;
    }


    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // The component must be an AbstractButton; any other component makes this cast throw
        // ClassCastException.
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();

        if (model.isEnabled()) {
            if (model.isPressed() && model.isArmed()) {
                paintPressed(g, x, y, width, height);
            } else if (b instanceof JButton && ((JButton) b).isDefaultButton()) {
                if (!b.hasFocus())
                    ;
                paintDefaultButton(g, x, y, width, height, false);
            } else if (!b.hasFocus()) {
                paintButton(g, x, y, width, height, false);
            } else {
                paintButton(g, x, y, width, height, false);
            }
        } else { // disabled state
            // One pixel less in each dimension, combined with drawRect's width - 1, ends the
            // rectangle one pixel short of the right and bottom edges: with width 80 it spans
            // columns 0 to 78.
            paintDisabled(g, x, y, width - 1, height - 1);
        }
    }


    public Insets getBorderInsets(Component c) {
        // Returns the shared static instance itself, 3 pixels top and bottom and 10 left and
        // right; the two-argument form copies these values into the caller's object.
        return insets;
    }

    public Insets getBorderInsets(Component c, Insets newInsets) {
        newInsets.top = insets.top;
        newInsets.left = insets.left;
        newInsets.bottom = insets.bottom;
        newInsets.right = insets.right;
        return newInsets;
    }


    // ######################################################################
    // Private Methods
    // ######################################################################

    private void paintPressed(Graphics g, int x, int y, int width, int height) {
        // Translating first lets the face and shadow lines use coordinates relative to the
        // border's origin.
        g.translate(x, y);
        paintFace(g, 0, 0, width, height);
        g.setColor(MetalLookAndFeel.getControlShadow());
        g.drawLine(1, 1, 1, height - 2);
        g.drawLine(1, 1, width - 2, 1);
        g.translate(-x, -y);
    }

    private void paintFace(Graphics g, int x, int y, int width, int height) {
        g.translate(x, y);
        g.setColor(outerColor);
        // drawRect covers width + 1 pixels, so the outer rectangle spans 0 to width - 2 and the
        // inner one, shifted by one, spans 1 to width - 1.
        g.drawRect(0, 0, width - 2, height - 2);
        g.setColor(innerColor);
        g.drawRect(1, 1, width - 2, height - 2);
        g.setColor(cornerColor);
        // Short diagonal strokes fill the bottom-left and top-right corners, where the two offset
        // rectangles don't overlap.
        g.drawLine(0, height - 1, 1, height - 2);
        g.drawLine(width - 1, 0, width - 2, 1);
        g.translate(-x, -y);
    }

    private void paintDisabled(Graphics g, int x, int y, int width, int height) {
        g.translate(x, y);
        g.setColor(disabledColor);
        g.drawRect(0, 0, width - 1, height - 1);
        g.translate(-x, -y);
    }

    private void paintDefaultButton(Graphics g, int x, int y, int width, int height, boolean useYellow) {
        // The face is drawn one pixel in and one pixel smaller, then framed by an outer rectangle
        // starting at the origin.
        paintButton(g, x + 1, y + 1, width - 1, height - 1, useYellow);
        g.setColor(outerColor);
        g.drawRect(x, y, width - 3, height - 3);
        g.drawLine(width - 2, 0, width - 2, 0);
        g.drawLine(0, height - 2, 0, height - 2);
    }

    private void paintButton(Graphics g, int x, int y, int width, int height, boolean useYellow) {
        if (useYellow) {
            paintHighlight(g, x, y, width, height);
        } else {
            paintFace(g, x, y, width, height);
        }
    }

    private void paintHighlight(Graphics g, int x, int y, int width, int height) {
        paintFace(g, x, y, width, height);
        g.setColor(highlightColor);
        g.drawLine(x + 1, y + 1, x + 1, height - 3);
        g.drawLine(x + 1, y + 1, width - 3, x + 1);
        g.setColor(shadowColor);
        g.drawLine(x + 2, height - 2, width - 2, height - 2);
        g.drawLine(width - 2, y + 2, width - 2, height - 2);
    }


    // ######################################################################
    // Attributes
    // ######################################################################

    protected static Insets insets = new Insets(3, 10, 3, 10);
    private Color shadowColor;
    private Color highlightColor;
    private Color outerColor;
    private Color innerColor;
    private Color disabledColor;
    private Color cornerColor;

}
