/*
 * Pushes changes of a bounded range model into a coordinate axis's zoom strategy. Value and extent
 * are turned into a world interval and passed to zoomTo, with coordinator.self() as source.
 */
package com.daltevex.soom.coordinator;

import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;
import com.daltevex.soom.lens.zoom.BifocalLensZoom;
import com.daltevex.soom.lens.zoom.CartesianFisheyeZoom;
import com.daltevex.soom.lens.zoom.StandardViewportZoom;
import com.daltevex.soom.lens.zoom.ZoomStrategy;
import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;
import com.daltevex.util.range.MBoundedRangeModel;

class AxisCoordinatorRangeListener implements MBoundedRangeListener {
    MBoundedRangeModel rangeModel;
    CoordinateAxisModel axis;
    AxisCoordinator coordinator;

    public void onRangeChanged(MBoundedRangeEvent event) {
        // Range events whose source is coordinator.self(), such as the zoom listener's
        // setValueAndExtent, are skipped, so a change is not sent back to the axis it came from.
        if (event.getSource() != coordinator.self()) {
            double extent = rangeModel.getExtent();
            double value = rangeModel.getValue();
            double myWorldMin, myWorldMax;
            // An inverted axis mirrors the interval within 0 to 1: value 0.2 with extent 0.3
            // becomes 0.5 to 0.8.
            if (axis.isInverted()) {
                myWorldMin = 1 - (value + extent);
                myWorldMax = 1 - value;
            } else {
                myWorldMin = value;
                myWorldMax = value + extent;
            }

            ZoomStrategy zoomStrategy = axis.getZoomStrategy();
            // Only these three strategy types are updated; any other strategy leaves the axis
            // unchanged.
            if (zoomStrategy instanceof BifocalLensZoom) {
                BifocalLensZoom bifocalLensZoom = (BifocalLensZoom) zoomStrategy;
                bifocalLensZoom.zoomTo(coordinator.self(), myWorldMin, myWorldMax);
            } else if (zoomStrategy instanceof CartesianFisheyeZoom) {
                CartesianFisheyeZoom cartesianFisheyeZoom = (CartesianFisheyeZoom) zoomStrategy;
                cartesianFisheyeZoom.zoomTo(coordinator.self(), myWorldMin, myWorldMax);
            } else if (zoomStrategy instanceof StandardViewportZoom) {
                StandardViewportZoom standardViewportZoom = (StandardViewportZoom) zoomStrategy;
                standardViewportZoom.zoomTo(coordinator.self(), myWorldMin, myWorldMax);
            }
        }
    }
}
