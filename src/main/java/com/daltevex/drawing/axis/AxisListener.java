package com.daltevex.drawing.axis;

/**
 * Listens for axis changes.
 */
public interface AxisListener {
    /**
     * Axis changed.
     *
     */
    void axisChanged(AxisEvent event);
}
