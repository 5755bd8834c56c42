/*
 * Swing component that paints one axis by handing the work to an AxisRenderer, and sizes itself
 * from the axis model's coordinate system and the label font. paint first draws the axis line and
 * optional range shape, then either labelled ticks or bare ticks. On a vertical axis with labels
 * shown, getMinimumSize measures labelFont, so loadLabelFont has to run first.
 */
package com.daltevex.drawing.axis;

import com.daltevex.drawing.coordinate.CoordinateSystemModel;
import com.daltevex.font.FontModel;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

public class SimpleAxisView extends AxisView {
    private AxisModel axisModel;
    private int orientation;
    private AxisRenderer renderer;
    private boolean labelsVisible;
    private boolean reversed;
    private int side;
    private Font labelFont;
    private int labelDigits;
    private double rangeMin;
    private double rangeMax;
    private int paddingStart;
    private int paddingEnd;


    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public Dimension getMinimumSize() {
        CoordinateSystemModel coordinateSystem = axisModel.getCoordinateSystem();

    	int width, height;
    	final int p = 20;
        // orientation 2 is the vertical axis
        if (orientation == 2) {
        	// Determine maximal label width
        	if (labelsVisible) {
        		// Takes the widest label to be labelDigits zeros, plus 20 pixels of padding;
        		// labelDigits must be between 0 and 20 for substring to succeed.
        		String largestLabel = "00000000000000000000".substring(0, labelDigits);
        		width = getFontMetrics(labelFont).stringWidth(largestLabel) + p;
        	} else {
        		width = p;
        	}
        	// The length along the axis comes from the coordinate system; the horizontal branch
        	// below measures the component's own font, not labelFont.
        	height = coordinateSystem.getHeight();
        } else {
        	width = coordinateSystem.getWidth();
        	height = getFontMetrics(getFont()).getHeight() + p;
        }
        
        return new Dimension(width, height);
    }


    /**
     * {@inheritDoc}
     * @param graphics {@inheritDoc}
     */
    @Override
    public void paint(Graphics graphics) {
    	// The fourth argument selects whether the range shape is drawn.
    	renderer.drawRange(graphics, side, reversed, rangeMin, rangeMax, paddingStart, paddingEnd);
        // drawLabels also draws the major and minor ticks, so drawTicks is needed only when labels
        // are hidden.
        if (labelsVisible) {
            renderer.drawLabels(graphics, side);
        } else {
            renderer.drawTicks(graphics, side);
        }
    }

    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public int getLabelDigits() {
        return labelDigits;
    }

    final void loadLabelFont(PropertiesModel properties) {
        // Does nothing for null properties; otherwise the labelFont entry keyed by this class must
        // be a FontModel, or the cast fails.
        if (properties != null) labelFont = ((FontModel) properties.getProperty(getClass(), "labelFont")).getFont();
    }
}
