package com.daltevex.soom.time;

import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;
import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;
import com.daltevex.util.range.MBoundedRangeModel;

/**
 * Listener called on range changes.
 */
class MicroTimeZoomCoordinatorRangeListener implements MBoundedRangeListener {

    /**
     * The model that is being listened to.
     */
    MBoundedRangeModel rangeModel;

    /**
     * The model that's being synced with the range model.
     */
    CoordinateAxisModel axisModel;

    public void onRangeChanged(MBoundedRangeEvent event) {
        MicroTimeZoomCoordinator.syncAxis(rangeModel, axisModel);
    }
}
