/*
 * Keeps the first range model in step with the second. When the second changes its value or
 * extent, the first is either reset to show everything or adjusted by an amount derived from the
 * second's zoom ratio.
 */
package com.daltevex.soom.coordinator;

import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;

import org.jdesktop.animation.timing.TimingTarget;

class RangesCoordinateAxisCoordinatorSecondRangeListener implements MBoundedRangeListener {
    RangesCoordinateAxisCoordinator coordinator;

    public void onRangeChanged(MBoundedRangeEvent event) {
        // Events from animation timing targets are ignored.
        if (!(event.getSource() instanceof TimingTarget)) {
            if (event.getWhat() == MBoundedRangeEvent.What.ValueExtent) {
                // updating is shared with the first model's listener, so the change made here does
                // not trigger the reverse update.
                if (!coordinator.updating) {
                    coordinator.updating = true;
                    // A second range covering its whole minimum to maximum means no zoom, so the
                    // first is reset.
                    if (coordinator.secondModel.getValue() == coordinator.secondModel.getMinimum() && coordinator.secondModel.getExtent() == coordinator.secondModel.getMaximum() - coordinator.secondModel.getMinimum()) {
                        // Show everything in first range.
                        coordinator.resetRange(event.getSource(), coordinator.firstModel);
                    } else {
                        // Example: extent 50 of 0 to 200 gives ratio 0.25, times a first span of
                        // 100 gives 25, and a first extent of 40 passes 15.
                        double zoomRatioS = coordinator.secondModel.getExtent() / (coordinator.secondModel.getMaximum() - coordinator.secondModel.getMinimum());
                        double deltaZoomRatioS = zoomRatioS * (coordinator.firstModel.getMaximum() - coordinator.firstModel.getMinimum());
                        double newFirstExtentAdj = coordinator.firstModel.getExtent() - deltaZoomRatioS;
                        coordinator.adjustRange(event.getSource(), coordinator.firstModel, newFirstExtentAdj);
                    }
                    coordinator.updating = false;
                }
            }
        }
    }
}
