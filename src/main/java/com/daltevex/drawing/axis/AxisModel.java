package com.daltevex.drawing.axis;

import com.daltevex.drawing.coordinate.CoordinateSystemModel;

/**
 * An axis model provides the values that get displayed on the axis.
 */
public interface AxisModel {

    /**
     * Returns coordinate system.
     *
     * @return coordinate system
     */
    CoordinateSystemModel getCoordinateSystem();


    /**
     * Returns values that should be displayed on the axis.
     *
     * @return axis values
     */
    double[] getValues();
}
