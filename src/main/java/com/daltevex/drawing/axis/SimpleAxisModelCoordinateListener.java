/*
 * Relays coordinate view changes to a SimpleAxisModel by refreshing its values and then notifying
 * its axis listeners; plain coordinate changes are ignored.
 */
package com.daltevex.drawing.axis;

import com.daltevex.drawing.coordinate.CoordinateEvent;
import com.daltevex.drawing.coordinate.CoordinateListener;

class SimpleAxisModelCoordinateListener implements CoordinateListener {
    AxisModel axisModel;
    SimpleAxisModel owner;

    @Override
    public void coordinateChanged(CoordinateEvent event) {}

    @Override
    public void coordinateViewChanged(CoordinateEvent event) {
        // Values are refreshed before the event fires, so listeners read updated values.
        owner.updateValues();
        SimpleAxisModel.fireAxisChanged(owner, new AxisEvent(this, axisModel));
    }
}
