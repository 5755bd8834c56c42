/*
 * Fits a bounded interval inside its limits after shrinking it by a pixel amount.
 */
package com.daltevex.transform;

import com.daltevex.interval.MutableBoundedInterval;

public class RangesScreenTransformCoordinator {


	MutableBoundedInterval xInterval;
	MutableBoundedInterval yInterval;

    boolean updating;

    /**
     * Trims ph/2 from each end and then clamps the result. Start 10, extent 20 and ph 4 give start
     * 12, extent 16; a NaN ph counts as 0.
     */
    final void fitInterval(MutableBoundedInterval interval, double ph) {
        if (Double.isNaN(ph)) {
            ph = 0;
        }

        double minimum = interval.getStart() + ph / 2;
        double extent = interval.getExtent() - ph;

        if (minimum < interval.getMinimum()) {
            minimum = interval.getMinimum();
        }
        if (extent > interval.getMaximumExtent()) {
            extent = interval.getMaximumExtent();
        }
        if (minimum + extent > interval.getMaximum()) {
            minimum = interval.getMaximum() - extent;
        }

        interval.setInterval(minimum, extent);
    }
}
