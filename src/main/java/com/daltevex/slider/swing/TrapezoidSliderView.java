/*
 * Draws a range slider as a trapezoid: the selected range between two square thumbs is joined by a
 * light gray polygon to the track, which is inset by one thumb at each end. The constructor
 * creates the rectangles once and registers a component listener for resize events.
 * layoutComponents rewrites those rectangles in place, and the getters and paintComponent read
 * them. Pixel mapping reserves one thumb thickness at each end, so valueToPixel, toValue and
 * getTrackLength all work on the component's length minus twice its breadth.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

import javax.swing.JSlider;
import javax.swing.UIManager;

public class TrapezoidSliderView extends JSliderView {

    /**
     * layoutComponents gives gapRect and rangeRect the same bounds in both orientations; painting
     * reads only gapRect.y.
     */
    protected Rectangle gapRect;
    protected Rectangle rangeRect;
    /**
     * Set by layoutComponents to cover the whole component.
     */
    protected Rectangle trackRect;
    private int orientation;
    protected RangeSliderModel model;
    protected Rectangle lowerThumb;
    protected Rectangle upperThumb;

    /**
     * A view of <code>model</code> along a {@link JSlider#HORIZONTAL} or {@link JSlider#VERTICAL} track.
     */
    public TrapezoidSliderView(RangeSliderModel model, int orientation) {
        this.model = model;
        this.orientation = orientation;
        gapRect = new Rectangle();
        rangeRect = new Rectangle();
        trackRect = new Rectangle();
        lowerThumb = new Rectangle();
        upperThumb = new Rectangle();
        // The listener's owner field points back at this view before it is registered for
        // component events.
        final TrapezoidSliderViewResizeListener resizeListener = new TrapezoidSliderViewResizeListener();
        resizeListener.owner = this;
        addComponentListener(resizeListener);
    }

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


    /**
     * Vertically the polygon's left edge is the range between the thumbs, and its right edge runs
     * from below the upper thumb's height to above the lower thumb's height at the track ends.
     * Horizontally the range is the top edge and the inset track is the bottom. Points go around
     * the outline in order, so the quad does not cross itself. Nothing is drawn when the model's
     * max equals its min, a zero span.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // trapizoid
        if (model.getMax()!=model.getMin()) {
            Polygon rectangle = new Polygon();
            g.setColor(Color.lightGray);


            if (getOrientation()==JSlider.VERTICAL) {
                rectangle.addPoint(rangeRect.x, rangeRect.y);
                rectangle.addPoint(rangeRect.x, rangeRect.y+rangeRect.height);

                // trackRect.x plus the range width is the right edge, since both rectangles span
                // the full width.
                rectangle.addPoint(trackRect.x+rangeRect.width, trackRect.y+trackRect.height - lowerThumb.height);
                rectangle.addPoint(trackRect.x+rangeRect.width, trackRect.y + upperThumb.height);
            } else {

                rectangle.addPoint(rangeRect.x, rangeRect.y);
                rectangle.addPoint(rangeRect.x+rangeRect.width, rangeRect.y);
                rectangle.addPoint(trackRect.x+trackRect.width - upperThumb.width, rangeRect.y+rangeRect.height);
                // gapRect.y is 0 after layout, so this point lands on the bottom edge like the one
                // before it.
                rectangle.addPoint(trackRect.x+lowerThumb.width, gapRect.y + rangeRect.height);
            }


            g.fillPolygon(rectangle);
        }
    }


    /**
     * One scroll bar width thick and three widths plus 10 long; 16 by 48 if the look and feel
     * defines no ScrollBar.width.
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
     * Thumbs are squares of the component's breadth. The lower end vertically and the upper end
     * horizontally are shifted by one thickness, so the thumbs sit around a mapped span of the
     * length minus two thicknesses instead of overlapping. With height 20, width 240, min 0, max
     * 100 and range 25 to 75 horizontally, the track is 200, the lower thumb covers 50 to 70, the
     * upper covers 150+20 = 170 to 190, and gap and range start at 70 with width 100.
     */
    protected void layoutComponents() {
        int x;
        int breadth;
        int thickness;
        int upperPixel;
        int lowerPixel;
        Dimension size;

        if (getOrientation()==JSlider.VERTICAL) {
            x = 0;
            breadth = getWidth() - (0+0);
            thickness = breadth;

            lowerPixel = thickness + valueToPixel(model.getRangeMin());
            upperPixel = valueToPixel(model.getRangeMax());

            upperThumb.setBounds(x, upperPixel, breadth, thickness);
            lowerThumb.setBounds(x, lowerPixel, breadth, thickness);
        }
        else {
            x = 0;
            breadth = getHeight() - (0+0);
            thickness = breadth;

            lowerPixel = valueToPixel(model.getRangeMin());
            upperPixel = thickness + valueToPixel(model.getRangeMax());

            upperThumb.setBounds(upperPixel, x, thickness, breadth);
            lowerThumb.setBounds(lowerPixel, x, thickness, breadth);
        }


        // Reads the thumb positions set above, so this block must run after them.
        if (getOrientation()==JSlider.VERTICAL) {
            size = getSize();
            trackRect.setBounds(0,
                                0,
                                size.width - (0+0),
                                size.height - (0+0));
            gapRect.setBounds(0,
                              upperThumb.y + thickness,
                              size.width,
                              lowerThumb.y - (upperThumb.y + thickness));
                              
            // Adjust the range rectangle.
            rangeRect.setBounds(0,
                                upperThumb.y + thickness,
                                size.width,
                                lowerThumb.y - (upperThumb.y + thickness));
        }
        else {
            size = getSize();
            trackRect.setBounds(0,
                                0,
                                size.width - (0+0),
                                size.height - (0+0));
                              
            gapRect.setBounds(lowerThumb.x + thickness,
                               0,
                               upperThumb.x - (lowerThumb.x + thickness),
                               size.height);
            // Adjust the range rectangle.
            rangeRect.setBounds(lowerThumb.x + thickness,
                                0,
                                upperThumb.x - (lowerThumb.x + thickness),
                                size.height);
        }
    }


    /**
     * Maps a value into the span left after reserving one breadth at each end. With width 20,
     * height 240, min 0, max 100 and value 75 vertically, the length is 200 and the result is
     * 200*(100-75)/100 = 50 from the top.
     */
    public int valueToPixel(double value) {
        int height;

        if (getOrientation()==JSlider.VERTICAL) {
            height = getHeight() - 2*getWidth();
            double max = model.getMax() - model.getMin();
            double min = model.getMin();
            return (int)Math.round(height * (max - (value - min))/max);
        }
        else {
            height = getWidth() - 2*getHeight();
            double max = model.getMax() - model.getMin();
            double min = model.getMin();
            return (int)Math.round(height * (value - min)/max);
        }
    }


    /**
     * Inverse proportion over the same reduced length, measured from the bottom when vertical.
     * With length 200 and span 100, horizontal pixel 50 gives 25.
     */
    @Override
    public double toValue(int pixel) {
        double max = model.getMax() - model.getMin();
        double min = model.getMin();
        if (getOrientation() == JSlider.VERTICAL) {
            int height = this.getHeight() - 2*getWidth();
            return ((max) * ((double)(height - (pixel)))) / height;
        } else {
            int width = this.getWidth() - 2*getHeight();
            return (max * ((double)pixel)) / (width);
        }
    }


    /**
     * Length minus two breadths, so 240 by 20 horizontally gives 200; the result is zero or
     * negative once the length is at most twice the breadth.
     */
    @Override
    public int getTrackLength() {
        int width = this.getWidth();
        int height = this.getHeight();
        if (getOrientation() ==JSlider.VERTICAL) {
            return height - 2*width;
        } else {
            return width - 2*height;
        }
    }


    @Override
    public Component getComponent() {
        return this;
    }
}
