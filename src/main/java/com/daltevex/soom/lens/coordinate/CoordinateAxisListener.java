/*
 * Callback that an axis model's fireEvent invokes with each change event.
 */
package com.daltevex.soom.lens.coordinate;

public interface CoordinateAxisListener {
    public void coordinateAxisChanged(CoordinateAxisEvent coordinateAxisEvent);
}
