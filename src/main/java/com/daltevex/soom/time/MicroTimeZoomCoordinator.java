/*
 * Copies a bounded range's visible window onto an axis's world bounds, mirroring the window across
 * the range when the axis is inverted.
 */
package com.daltevex.soom.time;

import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;
import com.daltevex.util.range.MBoundedRangeModel;

public final class MicroTimeZoomCoordinator {

    static void syncAxis(MBoundedRangeModel rangeModel, CoordinateAxisModel axisModel) {
        if (axisModel.isInverted()){
            // Mirroring example: minimum 0, maximum 100, value 20 and extent 30 give world bounds
            // 50 to 80.
            double from = rangeModel.getMaximum() - (rangeModel.getValue() + rangeModel.getExtent() - rangeModel.getMinimum());
            double to = rangeModel.getMaximum() - (rangeModel.getValue() - rangeModel.getMinimum());
            axisModel.setWorldMin(from);
            axisModel.setWorldMax(to);
        } else {
            double from = rangeModel.getValue();
            double to = rangeModel.getValue() + rangeModel.getExtent();
            axisModel.setWorldMin(from);
            axisModel.setWorldMax(to);
        }
    }
}
