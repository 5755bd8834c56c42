package com.daltevex.util.interpolation;

/**
 * Interpolator listener.
 */
public interface InterpolatorListener {
    /**
     * Handles an interpolator event.
     */
    public void handleEvent(InterpolatorEvent evt);
}
