package com.daltevex.soom.coordinator;

/**
 * <p>
 * Synchronizer of the zoom factor and viewport for {@link com.daltevex.soom.lens.coordinate.CoordinateAxisModel}.
 */
public class AxisCoordinator {
    // Used as the event source so that the coordinator ignores its own changes
    final AxisCoordinator self() {
        return this;
    }
}
