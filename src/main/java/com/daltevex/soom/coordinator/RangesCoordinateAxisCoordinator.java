/*
 * Changes the value and extent of a bounded range model, either shrinking it about its centre or
 * resetting it to the full span.
 */
package com.daltevex.soom.coordinator;

import com.daltevex.util.range.MBoundedRangeModel;

public class RangesCoordinateAxisCoordinator {

    MBoundedRangeModel firstModel;
    MBoundedRangeModel secondModel;
    /** Guards against re-entrant updates between the two ranges */
    boolean updating = false;

    final void adjustRange(Object source, MBoundedRangeModel someModel, double newExtent) {
        // Moving the value by half of newExtent keeps the centre fixed: value 10, extent 20 and
        // newExtent 4 give value 12, extent 16, still centred on 20; a negative newExtent widens
        // it.
        double newValue = someModel.getValue() + newExtent / 2.0;
        double newExtent2 = someModel.getExtent() - newExtent;
        if (newValue < someModel.getMinimum()) {
            newValue = someModel.getMinimum();
        }
        // This check runs after the minimum check, so it can pull the value back below the
        // minimum.
        if (newValue + newExtent2 > someModel.getMaximum()) {
            newValue = someModel.getMaximum() - newExtent2;
        }
        someModel.setValueAndExtent(source, newValue, newExtent2);
    }

    final void resetRange(Object source, MBoundedRangeModel someModel) {
        // The range is set to span exactly from the minimum to the maximum.
        someModel.setValueAndExtent(source, someModel.getMinimum(), someModel.getMaximum() - someModel.getMinimum());
    }
}
