/*
 * Draws a range slider view. On top of the superclass painting, it adds a highlight band between
 * the two thumb centers and outlined triangular markers on each thumb. layoutThumbs turns the
 * model's range values into square thumb rectangles centred on pixel positions from valueToPixel,
 * then derives the gap and highlight rectangles between them. paintComponent only reads those
 * rectangles, so layoutThumbs must run after any size or model change. Orientation 1 is the
 * vertical case, where larger values sit higher, and every other value is horizontal.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.UIManager;

/**
 * Slider view.
 */
public class ColoredCursorSliderView extends JSliderView {

    /**
     * Returned by getRangeBounds; layoutThumbs gives it exactly the same geometry as gapBounds.
     */
    protected Rectangle highlightBounds;
    protected Rectangle trackBounds;
    /**
     * 1 selects the vertical branches throughout this class; any other value takes the horizontal
     * ones.
     */
    private int orientation;
    protected RangeSliderModel model;
    protected Rectangle lowerThumbBounds;
    protected Rectangle upperThumbBounds;
    protected Rectangle gapBounds;
    /**
     * Gates the marker on the lower thumb in paintComponent; upperArrowVisible does the same for
     * the upper thumb.
     */
    private boolean lowerArrowVisible;
    private boolean upperArrowVisible;
    /**
     * Fill color for the marker interiors; the outlines are always drawn in black.
     */
    private Color arrowColor;
    private Color highlightColor;
    /**
     * When true, paintComponent fills half of the component between the two thumb centers with
     * highlightColor.
     */
    private boolean highlightVisible;

    @Override
    public RangeSliderModel getModel() {
        return model;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    /**
     * Returns the bounds of the range.
     */
    @Override
    public Rectangle getRangeBounds() {
        return highlightBounds;
    }

    /**
     * Returns the bounds of the lower thumb.
     */
    @Override
    public Rectangle getLowerThumbBounds() {
        return lowerThumbBounds;
    }

    /**
     * Returns the bounds of the upper thumb.
     */
    @Override
    public Rectangle getUpperThumbBounds() {
        return upperThumbBounds;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);

        Graphics2D g2 = (Graphics2D) graphics;


        // Nothing beyond the superclass painting is drawn when max equals min, since the pixel
        // mapping divides by max minus min.
        if (model.getMax() != model.getMin()) {
            if (highlightVisible) {
                graphics.setColor(highlightColor);
                // Vertically, the upper thumb has the smaller y because values grow upward. With
                // upper center 20 and lower center 80, the right half is filled from y 20 with
                // height 60.
                if (getOrientation() == 1) {
                    int i = (int) upperThumbBounds.getCenterY();
                    int j = (int) lowerThumbBounds.getCenterY();
                    g2.fillRect(getWidth() / 2, i, getWidth() / 2, j - i);
                } else {
                    int i = (int) lowerThumbBounds.getCenterX();
                    int j = (int) upperThumbBounds.getCenterX();
                    g2.fillRect(i, getHeight() / 2, j - i, getHeight() / 2);
                }
            }

            if (getOrientation() == 1) {
                if (upperArrowVisible) {
                    // drawArrow draws from a 0,0 origin. Graphics is translated to the thumb's
                    // corner and translated back, so the next drawing is not offset.
                    graphics.translate(upperThumbBounds.x, upperThumbBounds.y);
                    drawArrow(this, graphics, 2, new Rectangle(0, 0, upperThumbBounds.width, upperThumbBounds.height));
                    graphics.translate(-upperThumbBounds.x, -upperThumbBounds.y);
                }
                if (lowerArrowVisible) {
                    graphics.translate(lowerThumbBounds.x, lowerThumbBounds.y);
                    drawArrow(this, graphics, 1, new Rectangle(0, 0, lowerThumbBounds.width, lowerThumbBounds.height));
                    graphics.translate(-lowerThumbBounds.x, -lowerThumbBounds.y);
                }
            } else {
                if (upperArrowVisible) {
                    graphics.translate(upperThumbBounds.x, upperThumbBounds.y);
                    drawArrow(this, graphics, 4, new Rectangle(0, 0, upperThumbBounds.width, upperThumbBounds.height));
                    graphics.translate(-upperThumbBounds.x, -upperThumbBounds.y);
                }

                if (lowerArrowVisible) {
                    graphics.translate(lowerThumbBounds.x, lowerThumbBounds.y);
                    drawArrow(this, graphics, 3, new Rectangle(0, 0, lowerThumbBounds.width, lowerThumbBounds.height));
                    graphics.translate(-lowerThumbBounds.x, -lowerThumbBounds.y);
                }
            }
        }
    }


    /**
     * Direction 1 (lower, vertical) and 2 (upper, vertical) draw a right-pointing triangle.
     * Direction 3 (lower, horizontal) and 4 (upper, horizontal) draw a downward-pointing one. Any
     * other value draws nothing.
     */
    public void drawArrow(JSliderView jslider1, Graphics g, int i, Rectangle bounds) {
        int iw = bounds.width;
        int ih = bounds.height;
        int w = iw;
        int h = ih;
        if (i == 1) {
            int h_2 = (ih + 1) / 2;
            g.setColor(arrowColor);
            // For a 16 by 16 box, h_2 is 8, x0 is 12 and y0 is 7. The fill lines run from a
            // 2-pixel apex at x 12 to a wide base at x 5. The black base line is at x 4, with
            // diagonals meeting at (13, 8).
            int x0 = (w + 1 - h_2) / 2 + h_2 - 1 + 1;
            int y0 = h / 2 - 1;

            for (int k = 0; k < h_2; k++)
                g.drawLine(x0 - k, y0 - k, x0 - k, y0 + k + 1);

            g.setColor(Color.black);
            g.drawLine(x0 - h_2, y0 - h_2, x0 - h_2, y0 + h_2 + 1);
            g.drawLine(x0 - h_2, y0 - h_2, x0 + 1, y0 + 1);
            g.drawLine(x0 - h_2, y0 + h_2 + 2, x0 + 1, y0 + 1);
        } else if (i == 2) {
            int h_2 = (ih + 1) / 2;
            g.setColor(arrowColor);
            int x0 = (w + 1 - h_2) / 2 + h_2 - 1 + 1;
            int y0 = h / 2 - 1;
            for (int k = 0; k < h_2; k++)
                g.drawLine(x0 - k, y0 - k, x0 - k, y0 + k + 1);

            g.setColor(Color.black);
            g.drawLine(x0 - h_2, y0 - h_2, x0 - h_2, y0 + h_2 + 1);
            g.drawLine(x0 - h_2, y0 - h_2, x0 + 1, y0 + 1);
            g.drawLine(x0 - h_2, y0 + h_2 + 2, x0 + 1, y0 + 1);
        } else if (i == 3) {
            int w_2 = (iw + 1) / 2;
            g.setColor(arrowColor);
            int x0 = w / 2 - 1;
            // For a 16 by 16 box, w_2 is 8, x0 is 7 and y0 is 14. Fill rows shrink from width 16
            // at y 7 to a 2-pixel apex at y 14. The outlines converge on (8, 15).
            int y0 = (h + 1 - w_2) / 2 + w_2 + 2;
            for (int k = 0; k < w_2; k++)
                g.drawLine(x0 - k, y0 - k, x0 + k + 1, y0 - k);

            g.setColor(Color.black);
            g.drawLine(x0 - w_2, y0 - w_2, x0 + w_2 + 1, y0 - w_2);
            g.drawLine(x0 - w_2, y0 - w_2, x0 + 1, y0 + 1);
            g.drawLine(x0 + w_2 + 2, y0 - w_2, x0 + 1, y0 + 1);
        } else if (i == 4) {
            int w_2 = (iw + 1) / 2;
            g.setColor(arrowColor);
            int x0 = w / 2 - 1;
            int y0 = (h + 1 - w_2) / 2 + w_2 + 2;
            for (int k = 0; k < w_2; k++)
                g.drawLine(x0 - k, y0 - k, x0 + k + 1, y0 - k);

            g.setColor(Color.black);
            g.drawLine(x0 - w_2, y0 - w_2, x0 + w_2 + 1, y0 - w_2);
            g.drawLine(x0 - w_2, y0 - w_2, x0 + 1, y0 + 1);
            g.drawLine(x0 + w_2 + 2, y0 - w_2, x0 + 1, y0 + 1);

        }
    }


    @Override
    public Dimension getMinimumSize() {
        // The cast assumes the look and feel stores ScrollBar.width as an Integer. A width of 17
        // gives 17 by 61 vertically; without the key, the result is a fixed 16 by 48 or 48 by 16.
        if (UIManager.get("ScrollBar.width") != null) {
            int scroll_width = (Integer) UIManager.get("ScrollBar.width");
            if (getOrientation() == 1) {
                return new Dimension(scroll_width, scroll_width * 3 + 10);
            } else {
                return new Dimension(scroll_width * 3 + 10, scroll_width);
            }
        } else {
            if (getOrientation() == 1) {
                return new Dimension(16, 48);
            } else {
                return new Dimension(48, 16);
            }
        }
    }

    /**
     * Positions the thumbs and the derived bounds from the model values.
     */
    protected void layoutThumbs() {
        int origin;
        int thickness;
        int length;
        int lowerPos;
        int upperPos;
        if (getOrientation() == 1) {
            int width = getSize().width;
            origin = 0;
            length = width - origin;
            // Thumbs are squares as wide as the component. Subtracting h2 centres them on the
            // value's pixel. With width 20, height 200, range 0 to 100 and rangeMin 25, the pixel
            // is 150 and the lower thumb spans y 140 to 160.
            thickness = length;
            int h2 = thickness / 2;
            lowerPos = valueToPixel(model.getRangeMin()) - h2;
            upperPos = valueToPixel(model.getRangeMax()) - h2;
            upperThumbBounds.setBounds(origin, upperPos, length, thickness);
            lowerThumbBounds.setBounds(origin, lowerPos, length, thickness);
        } else {
            Dimension size = getSize();
            int width = size.width;
            int height = size.height;
            origin = 0;
            length = height - origin;
            thickness = length;
            int h2 = thickness / 2;
            lowerPos = valueToPixel(model.getRangeMin()) - h2;
            upperPos = valueToPixel(model.getRangeMax()) - h2;
            upperThumbBounds.setBounds(upperPos, origin, thickness, length);
            lowerThumbBounds.setBounds(lowerPos, origin, thickness, length);
        }


        if (getOrientation() == 1) {
            Dimension size = getSize();
            // The track covers the whole component, so thumbs at the extreme values hang half
            // outside the track at either end.
            trackBounds.setBounds(0, 0,
                    size.width - 0, size.height - 0);

            // The gap runs from the upper thumb's bottom edge to the lower thumb's top edge. Its
            // length is zero or negative when the thumbs touch or overlap.
            gapBounds.setBounds(0, upperThumbBounds.y + upperThumbBounds.height,
                    size.width, lowerThumbBounds.y - (upperThumbBounds.y + upperThumbBounds.height));
            highlightBounds.setBounds(0, upperThumbBounds.y + upperThumbBounds.height,
                    size.width, lowerThumbBounds.y - (upperThumbBounds.y + upperThumbBounds.height));
        } else {
            Dimension size = getSize();
            trackBounds.setBounds(0, 0, size.width - 0,
                    size.height - 0);

            gapBounds.setBounds(lowerThumbBounds.x + lowerThumbBounds.width, 0,
                    upperThumbBounds.x - (lowerThumbBounds.x + lowerThumbBounds.width), size.height);
            highlightBounds.setBounds(lowerThumbBounds.x + lowerThumbBounds.width, 0,
                    upperThumbBounds.x - (lowerThumbBounds.x + lowerThumbBounds.width), size.height);
        }
    }

    /**
     * Converts slider value to pixel location.
     */
    public int valueToPixel(double value) {
        // Vertically, the mapping is inverted: max lands on pixel 0 and min on the full height.
        // Horizontally, min is 0 and max is the width, so 40 in 0 to 100 over 300 pixels gives
        // 120.
        if (getOrientation() == 1) {
            double youDividend = getHeight();
            double youDivisor = model.getMax() - model.getMin();
            return (int) Math.round(youDividend * (youDivisor - (value - model.getMin())) / youDivisor);
        } else {
            double youDividend = getWidth();
            double youDivisor = model.getMax() - model.getMin();
            return (int) Math.round(youDividend * (value - model.getMin()) / youDivisor);
        }
    }

    /**
     * Converts a pixel location to the corresponding data value.
     */
    @Override
    public double toValue(int pixel) {
        double value;
        if (getOrientation() == 1) {
            double length = getSize().height;
            // The result is measured from the model minimum, not absolute. With height 200 and
            // span 100, pixel 50 gives 100 × 150 / 200 = 75.
            value = (model.getMax() - model.getMin()) * (length - pixel) / length;
        } else {
            double length = getSize().width;
            value = (model.getMax() - model.getMin()) * pixel / length;
        }
        return value;
    }

    @Override
    public int getTrackLength() {
        Dimension otherTrackDim = getSize();
        int w = otherTrackDim.width;
        int h = otherTrackDim.height;

        if (getOrientation() == 1) {
            return h;
        } else {
            return w;
        }
    }

    /**
     * Returns the component.
     */
    @Override
    public Component getComponent() {
        // Lets callers that hold this only as a SliderView reach it as a Swing component.
        return this;
    }

}
