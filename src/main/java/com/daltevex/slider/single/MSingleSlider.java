/*
 * Draws one thumb icon on a vertical track, at the screen y that the axis maps from the model's
 * value. paintComponent first sets the axis screen size to the component height. It then centres
 * the icon vertically on that y and places it horizontally at thumbFraction of the free width.
 */
package com.daltevex.slider.single;

import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;

public class MSingleSlider extends JComponent {

    private SingleSliderModel model;
    CoordinateAxisModel axis;
    /** The icon to display */
    private Icon thumbIcon;
    /** Defines the horizontal position of the thumb relative to the width of the component */
    private double thumbFraction;
    /** Clamp the value to the height */
    private boolean clamped;

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        axis.setScreenSize(getSize().height);
        int x = (int) (thumbFraction * (getSize().width - thumbIcon.getIconWidth()));
        int y = axis.worldToScreen(model.getValue());
        int h = thumbIcon.getIconHeight() / 2;
        if (clamped) {
            // Clamping limits the centre y to 0..height before the half-height offset, so the icon
            // can still extend h pixels past either edge; y = -30 becomes 0 and paints at -h.
            y = Math.max(0, y);
            y = Math.min(getSize().height, y);
        }
        thumbIcon.paintIcon(this, g, x, y - h);
    }

    /**
     * These bounds do no clamping, so they match the painted thumb only while the mapped y stays
     * inside 0..height.
     */
    final Rectangle thumbBounds() {
        int x = (int) (thumbFraction * (getSize().width - thumbIcon.getIconWidth()));
        int y = axis.worldToScreen(model.getValue()) - thumbIcon.getIconHeight() / 2;
        return new Rectangle(x, y, thumbIcon.getIconWidth(), thumbIcon.getIconHeight());
    }
}
