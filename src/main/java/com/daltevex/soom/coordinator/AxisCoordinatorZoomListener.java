/*
 * Copies the focus range of a bifocal lens zoom back into a bounded range model whenever the zoom
 * changes, mirroring it for an inverted axis.
 */
package com.daltevex.soom.coordinator;

import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;
import com.daltevex.soom.lens.zoom.BifocalLensZoom;
import com.daltevex.soom.lens.zoom.ZoomEvent;
import com.daltevex.soom.lens.zoom.ZoomListener;
import com.daltevex.util.range.MBoundedRangeModel;

class AxisCoordinatorZoomListener implements ZoomListener {
    CoordinateAxisModel axis;
    MBoundedRangeModel rangeModel;
    AxisCoordinator coordinator;

    @Override
    public void onZoomChanged(ZoomEvent event) {
        // Zoom events from coordinator.self(), as sent by the range listener's zoomTo calls, are
        // ignored.
        if (event.getSource() != coordinator.self()) {
            if (axis.getZoomStrategy() instanceof BifocalLensZoom) {
                double[] visibleMinMax = ((BifocalLensZoom) axis.getZoomStrategy()).getFocusRange();
                double value = visibleMinMax[0];
                double extent = visibleMinMax[1] - visibleMinMax[0];
                double myWorldMin, myWorldMax;
                // For an inverted axis, a focus range of 0.1 to 0.4 gives value 0.6 and extent
                // 0.3.
                if (axis.isInverted()) {
                    myWorldMin = 1 - (value + extent);
                    myWorldMax = 1 - value;
                } else {
                    myWorldMin = value;
                    myWorldMax = value + extent;
                }

                double newvalue;
                double newextent;
                newvalue = myWorldMin;
                newextent = myWorldMax - myWorldMin;
                // Written with coordinator.self() as source, so the range listener skips this
                // change.
                rangeModel.setValueAndExtent(coordinator.self(), newvalue, newextent);
            }
        }
    }
}
