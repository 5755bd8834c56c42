/*
 * paint draws in a fixed order, track, then range bar, then the two arrow buttons, so later parts
 * cover earlier ones. All geometry comes from the slider's bounds methods, and the colors come
 * from UIManager scroll bar and button keys. Orientation 0 points the buttons west and east; any
 * other value points them south and north.
 */
package com.daltevex.slider.plaf.basic;

import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.swing.JRangeSlider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Default UI for the range slider, drawn like a scroll bar: the track, the range as its thumb, and an arrow button
 * at each end of the range that the user drags.
 */
public class BasicRangeSliderUI extends RangeSliderUI {
    /**
     * These three colors are read from UIManager once, when the delegate is created, so a later
     * look-and-feel change does not update them.
     */
    protected Color foregroundColor = UIManager.getColor("ScrollBar.thumb");
    protected Color shadowColor = UIManager.getColor("ScrollBar.thumbShadow");
    protected Color highlightColor = UIManager.getColor("ScrollBar.thumbHighlight");

    public static ComponentUI createUI(JComponent c) {
        return new BasicRangeSliderUI();
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        final JRangeSlider slider = (JRangeSlider) c;
        final int orientation = slider.getOrientation();
        // The histogram gets the whole component area, while the plain track fills only the
        // slider's track bounds.
        paintTrack(slider.getModel(), slider, g, orientation, new Rectangle(0, 0, c.getWidth(), c.getHeight()), slider.getTrackBounds());
        paintThumb(slider, g, orientation, slider.getRangeBounds());
        paintArrowButton(c, g, orientation == 0 ? SwingConstants.WEST : SwingConstants.SOUTH, slider.getLowerThumbBounds());
        paintArrowButton(c, g, orientation == 0 ? SwingConstants.EAST : SwingConstants.NORTH, slider.getUpperThumbBounds());
    }

    /**
     * Paints the track, or the histogram when the slider has a histogram renderer.
     */
    public void paintTrack(RangeSliderModel model, JRangeSlider slider, Graphics g, int orientation, Rectangle bounds, Rectangle trackBounds) {
        if (!slider.isTrackPaintingEnabled()) {
            return;
        }
        // If a renderer returns null, nothing is painted, because the plain track is drawn only
        // when there is no renderer at all.
        final Component histogram = slider.getHistogramRenderer() == null ? null : slider.getHistogramRenderer().renderHistogram(slider, model.getHistogram());
        if (histogram != null) {
            histogram.setSize(bounds.getSize());
            // The child Graphics is translated to the bounds origin and then disposed, so the
            // caller's Graphics keeps its own state.
            final Graphics hg = g.create(bounds.x, bounds.y, bounds.width, bounds.height);
            histogram.paint(hg);
            hg.dispose();
        } else if (slider.getHistogramRenderer() == null) {
            g.setColor(UIManager.getColor("ScrollBar.track"));
            g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
        }
    }

    /**
     * Paints the range between the two arrow buttons as a raised bar.
     */
    public void paintThumb(JRangeSlider slider, Graphics g, int orientation, Rectangle thumbBounds) {
        if (!slider.isThumbPaintingEnabled() || thumbBounds.isEmpty()) {
            return;
        }
        g.setColor(foregroundColor);
        g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
        // right and bottom are the last pixels inside the rectangle, e.g. x 10 and width 30 give
        // right 39; top and left take the highlight, bottom and right the shadow.
        final int right = thumbBounds.x + thumbBounds.width - 1;
        final int bottom = thumbBounds.y + thumbBounds.height - 1;
        g.setColor(highlightColor);
        g.drawLine(thumbBounds.x, thumbBounds.y, right, thumbBounds.y);
        g.drawLine(thumbBounds.x, thumbBounds.y, thumbBounds.x, bottom);
        g.setColor(shadowColor);
        g.drawLine(thumbBounds.x, bottom, right, bottom);
        g.drawLine(right, thumbBounds.y, right, bottom);
    }

    /**
     * Paints a raised button with a triangle pointing in the given SwingConstants direction.
     */
    public void paintArrowButton(JComponent c, Graphics g, int direction, Rectangle bounds) {
        g.setColor(UIManager.getColor("Button.background"));
        g.fill3DRect(bounds.x, bounds.y, bounds.width, bounds.height, true);
        // (ux, uy) is the direction's unit vector: EAST (1,0), WEST (-1,0), SOUTH (0,1), NORTH
        // (0,-1); any other value gives (0,0).
        final int ux = direction == SwingConstants.EAST ? 1 : direction == SwingConstants.WEST ? -1 : 0;
        final int uy = direction == SwingConstants.SOUTH ? 1 : direction == SwingConstants.NORTH ? -1 : 0;
        // The arrow's half-size is a quarter of the shorter side, at least 2; e.g. a 16 by 24
        // button gives 4.
        final int s = Math.max(2, Math.min(bounds.width, bounds.height) / 4);
        final int cx = bounds.x + bounds.width / 2;
        final int cy = bounds.y + bounds.height / 2;
        final Polygon arrow = new Polygon();
        // The tip lies s along the direction and the base corners lie s back and s to each side;
        // e.g. EAST, centre (20,20), s 4 gives (24,20), (16,24), (16,16).
        arrow.addPoint(cx + ux * s, cy + uy * s);
        arrow.addPoint(cx - ux * s - uy * s, cy - uy * s + ux * s);
        arrow.addPoint(cx - ux * s + uy * s, cy - uy * s - ux * s);
        g.setColor(c.isEnabled() ? UIManager.getColor("Button.foreground") : UIManager.getColor("Button.disabledText"));
        g.fillPolygon(arrow);
    }
}
