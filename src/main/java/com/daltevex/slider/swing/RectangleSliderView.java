/*
 * Lays out and paints a range slider whose two thumbs are square rectangles spanning the
 * component's full breadth, with the selected range filled light gray between them.
 * layoutComponents maps the model's range ends to pixels through valueToPixel and writes the
 * results into the shared rangeRect, lowerThumb and upperThumb rectangles. The getters hand out
 * those same rectangles and paintComponent reads them, so layout must run before painting can show
 * a current range. Vertical tracks put larger values nearer the top, and horizontal ones put them
 * further right.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JSlider;
import javax.swing.UIManager;

/**
 * Slider with rectangular thumbs
 */
public class RectangleSliderView extends JSliderView {

    /**
     * Filled area between the thumbs; layoutComponents changes it in place, so a reference
     * returned by getRangeBounds reflects later layouts.
     */
    protected Rectangle rangeRect;
    private int orientation;
    protected RangeSliderModel model;
    protected Rectangle lowerThumb;
    protected Rectangle upperThumb;


    @Override
    public RangeSliderModel getModel() {
        return model;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public Rectangle getRangeBounds() {
        return rangeRect;
    }


    @Override
    public Rectangle getLowerThumbBounds() {
        return lowerThumb;
    }


    @Override
    public Rectangle getUpperThumbBounds() {
        return upperThumb;
    }


    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Rangen malen
        g.setColor(Color.lightGray);
        g.fillRect(rangeRect.x, rangeRect.y, rangeRect.width, rangeRect.height);
    }


    /**
     * Sizes from the look and feel's scroll bar width: one width thick and three widths plus 10
     * pixels long, so 16 gives 16 by 58 when vertical; without that key it falls back to 16 by 48.
     */
    @Override
    public Dimension getMinimumSize() {
        if (UIManager.get("ScrollBar.width")!=null) {
            Integer width = (Integer) UIManager.get("ScrollBar.width");
            if (getOrientation()==JSlider.VERTICAL) {
                return new Dimension(width, 3 * width + 10);
            } else {
                return new Dimension(3 * width + 10, width);
            }
        } else {
            return getOrientation()==JSlider.VERTICAL ? new Dimension(16, 3 * 16) : new Dimension(3 * 16, 16);
        }
    }

    /**
     * Thumbs are as thick as the component is broad, so each is a square whose leading edge sits
     * at the pixel of its range end. Vertically the upper thumb lies above the lower one, and the
     * range rectangle runs from upperPixel down to lowerPixel across the full width.
     */
    protected void layoutComponents() {
        int width;
        int height;
        int x;
        int breadth;
        int thickness;
        int lowerPixel;
        int upperPixel;
        Dimension size;

        if (getOrientation()==JSlider.VERTICAL) {
            size = getSize();
            width = size.width;
            height = size.height;
            x = 0;
            breadth = width - (0+0);
            thickness = breadth;

            lowerPixel = valueToPixel(model.getRangeMin());
            upperPixel = valueToPixel(model.getRangeMax());
            upperThumb.setBounds(x, upperPixel, breadth, thickness);
            lowerThumb.setBounds(x, lowerPixel, breadth, thickness);

            // Adjust the range rectangle.
            rangeRect.setBounds(0, upperPixel, getWidth(), lowerPixel-upperPixel);
        }
        else {
            size = getSize();
            width = size.width;
            height = size.height;
            x = 0;
            breadth = height - (0+0);
            thickness = breadth;

            lowerPixel = valueToPixel(model.getRangeMin());
            upperPixel = valueToPixel(model.getRangeMax());
            upperThumb.setBounds(upperPixel, x, thickness, breadth);
            lowerThumb.setBounds(lowerPixel, x, thickness, breadth);
            // Adjust the range rectangle.
            rangeRect.setBounds(lowerPixel, 0, upperPixel - lowerPixel, getHeight());
        }
    }


    /**
     * Scales the value's offset from the model minimum to the whole height or width. With height
     * 200, min 0, max 100 and value 25, the vertical case gives 200*(100-25)/100 = 150, counted
     * from the top; the horizontal case with width 200 gives 50.
     */
    public int valueToPixel(double value) {
        int height;

        if (getOrientation()==JSlider.VERTICAL) {
            height = getHeight();
            double max = model.getMax() - model.getMin();
            double min = model.getMin();
            return (int)Math.round(height * (max - (value - min))/max);
        }
        else {
            height = getWidth();
            double max = model.getMax() - model.getMin();
            double min = model.getMin();
            return (int)Math.round(height * (value - min)/max);
        }
    }


    /**
     * Scales the pixel by the model span over the component length, measuring from the bottom edge
     * when vertical. With height 200 and span 100, pixel 150 gives 100*(200-150)/200 = 25.
     */
    @Override
    public double toValue(int pixel) {
        double max = model.getMax() - model.getMin();
        double min = model.getMin();
        if (getOrientation() == JSlider.VERTICAL) {
            int height = this.getHeight() - 0;
            return ((max) * ((double)(height - (pixel)))) / height;
        } else {
            int width = this.getWidth() - 0;
            return (max * ((double)pixel)) / (width);
        }
    }


    /**
     * The full height or width, the same length valueToPixel scales to.
     */
    @Override
    public int getTrackLength() {
        if (getOrientation() == JSlider.VERTICAL) {
            return this.getHeight();
        }
        else {
            return this.getWidth();
        }
    }


    @Override
    public Component getComponent() {
        return this;
    }
}
