/*
 * Paints a companion panel for a JRangeSlider: a filled trapezoid with one edge matching the
 * slider's range bounds and the opposite edge spanning the panel's full length. Painting draws
 * nothing while slider is null. updateUI keeps the foreground contrasted with the background.
 */
package com.daltevex.slider.swing;

import com.daltevex.helper.ColorHelper;
import com.daltevex.slider.RangeSliderModel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.JSlider;

public class TrapezoidRangeSlider extends JPanel {

    private JRangeSlider slider;


    /**
     * Runs on each look-and-feel change. Backgrounds brighter than gray get a darker foreground,
     * and other backgrounds get a brighter one; both are derived from the background through
     * ColorHelper.
     */
    @Override
    public void updateUI() {
        super.updateUI();

        if (ColorHelper.getBrightness(getBackground())>ColorHelper.getBrightness(Color.gray)) {
            setForeground(ColorHelper.darker(getBackground(), 0.85));
        } else {
            setForeground(ColorHelper.brighter(getBackground(), 0.65));
        }
    }



    /**
     * Vertically the left edge covers the panel's full height and the right edge matches the
     * range's vertical extent; horizontally the range sits on the top edge and the full width on
     * the bottom. Range coordinates are used unchanged, so they line up only when panel and slider
     * share the same length along the track.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        if (slider == null) {
            return;
        }

        RangeSliderModel model = slider.getModel();

        // trapizoid
        if (model.getMax()!=model.getMin()) {
            Polygon rectangle = new Polygon();
            Rectangle rangeRect = slider.getRangeBounds();
            if (slider.getOrientation()==JSlider.VERTICAL) {
                rectangle.addPoint(0, 0);
                rectangle.addPoint(0, getSize().height);
                rectangle.addPoint(getWidth(), rangeRect.y+rangeRect.height);
                rectangle.addPoint(getWidth(), rangeRect.y);
            } else {
                rectangle.addPoint(rangeRect.x, 0);
                rectangle.addPoint(rangeRect.x+rangeRect.width, 0);
                rectangle.addPoint(getSize().width, getHeight());
                rectangle.addPoint(0, getHeight());
            }

            final Graphics2D g2 = (Graphics2D)g;
            // Saves the prior antialiasing hint and restores it after filling, so later painting
            // on this Graphics keeps its setting.
            final Object antialiasing = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            g.fillPolygon(rectangle);

            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasing);
        }
    }
}
