package com.daltevex.colormap;

import com.daltevex.igraphics.swing.SwingColor;
import com.daltevex.interval.Interval;

/**
 * Maps data values to colours.
 */
public interface ColorMap {

    /**
     * @param value a data value inside {@link #getInterval()}
     */
    SwingColor getColor(double value);

    /**
     * @param index a category index, used when there is no interval
     */
    SwingColor getColor(int index);

    /**
     * @return the interval of values the map spans, or <code>null</code> for a categorical map
     */
    Interval getInterval();
}
