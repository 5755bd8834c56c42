/*
 * Keeps the second range model in step with the first. When the first changes its value or extent,
 * the second is either reset to show everything or adjusted by an amount derived from the first's
 * zoom ratio.
 */
package com.daltevex.soom.coordinator;

import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;

import org.jdesktop.animation.timing.TimingTarget;

class RangesCoordinateAxisCoordinatorFirstRangeListener implements MBoundedRangeListener {
    RangesCoordinateAxisCoordinator coordinator;

    public void onRangeChanged(MBoundedRangeEvent event) {
        // Events from animation timing targets are ignored.
        if (!(event.getSource() instanceof TimingTarget)) {
            if (event.getWhat() == MBoundedRangeEvent.What.ValueExtent) {
                // updating is shared with the second model's listener, so the change made here
                // does not trigger the reverse update.
                if (!coordinator.updating) {
                    coordinator.updating = true;
                    // A first range covering its whole minimum to maximum means no zoom, so the
                    // second is reset.
                    if (coordinator.firstModel.getValue() == coordinator.firstModel.getMinimum() && coordinator.firstModel.getExtent() == coordinator.firstModel.getMaximum() - coordinator.firstModel.getMinimum()) {
                        // Show everything in second range.
                        coordinator.resetRange(event.getSource(), coordinator.secondModel);
                    } else {
                        // Example: extent 25 of 0 to 100 gives ratio 0.25, times a second span of
                        // 200 gives 50, and a second extent of 80 passes 30.
                        double zoomRatioF = coordinator.firstModel.getExtent() / (coordinator.firstModel.getMaximum() - coordinator.firstModel.getMinimum());
                        double deltaZoomRatioF = zoomRatioF * (coordinator.secondModel.getMaximum() - coordinator.secondModel.getMinimum());
                        double newSecondExtentAdj = coordinator.secondModel.getExtent() - deltaZoomRatioF;
                        coordinator.adjustRange(event.getSource(), coordinator.secondModel, newSecondExtentAdj);
                    }
                    coordinator.updating = false;
                }
            }
        }
    }
}
