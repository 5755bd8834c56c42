/*
 * Computes evenly spaced tick values across the coordinate system's y range, which renderers read
 * through getValues. The values change only when updateValues runs, which rebuilds the array from
 * the current y minimum and maximum with a step rounded to 1, 2 or 5 times a power of ten.
 * Listeners held in the vector are notified through the static fireAxisChanged helper, which lets
 * code in the same package fire an event on a given model.
 */
package com.daltevex.drawing.axis;

import com.daltevex.drawing.coordinate.CoordinateSystemModel;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Describes data on an axis.
 */
public class SimpleAxisModel implements AxisModel {
    private CoordinateSystemModel coordinateSystem;
    private double[] values = new double[0];
    private Vector listeners = new Vector();


    /**
     * Returns the values.
     *
     * @return values
     */
    @Override
    public double[] getValues() {
        return values;
    }

    /**
     * Updates values based on current coordinate system mapping.
     *
     */
    final void updateValues() {
        // With no coordinate system the axis gets an empty array, so renderers loop over no
        // values.
        if (coordinateSystem == null) {
            values = new double[0];
            return;
        }
        final double min = coordinateSystem.getYMin();
        final double max = coordinateSystem.getYMax();
        final double v = 10.0;

        // Aims for about ten steps: y from 0 to 47 gives 4.7, rounded to 5; labelMin rounds up to
        // the first multiple of 5 at or above min, here 0, and labels is (int)(47 / 5) + 1 = 10,
        // giving 0, 5, …, 45.
        double labelRange = niceNumber((max - min) / v);
        double labelMin = Math.ceil(min / labelRange) * labelRange;
        int labels = (int) ((max - labelMin) / labelRange) + 1;
        values = new double[labels];
        for (int i = 0; i < labels; i++) {
            values[i] = labelMin + i * labelRange;
        }
    }

    // Rounds a range to a step of 1, 2, 5 or 10 times a power of ten.
    private double niceNumber(double range) {
        final double gf = 1/Math.log(10.0);

        // exponent is floor(log10(range)), so fraction lands in [1, 10); 0.034 gives exponent -2
        // and fraction 3.4, which becomes 5, returning 0.05.
        final int exponent = (int) Math.floor(Math.log(range) * gf);
        double fraction = range * Math.pow(10.0, -exponent);

        if (fraction > 5) {
            fraction = 10;
        } else if (fraction > 2) {
            fraction = 5;
        } else if (fraction > 1) {
            fraction = 2;
        }
        return fraction * Math.pow(10.0, exponent);
    }


    /**
     * Returns the coordinate system.
     *
     * @return coordinate system
     */
    @Override
    public CoordinateSystemModel getCoordinateSystem() {
        return coordinateSystem;
    }

    private void fireAxisChanged(AxisEvent event) {
        // Listeners run one after another, in vector order, on the calling thread; an exception
        // from one stops the rest.
        for (Enumeration e = listeners.elements(); e.hasMoreElements();) {
            AxisListener axisListener = (AxisListener) e.nextElement();
            axisListener.axisChanged(event);

        }
    }

    static void fireAxisChanged(SimpleAxisModel model, AxisEvent event) {
        model.fireAxisChanged(event);
    }
}
