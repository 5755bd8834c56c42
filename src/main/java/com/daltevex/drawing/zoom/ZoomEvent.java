/*
 * Immutable notice of a zoom change, holding the object that raised it and the strategy concerned.
 * BifocalLensZoom passes itself as both.
 */
package com.daltevex.drawing.zoom;

public class ZoomEvent {
	public ZoomEvent(Object source, ZoomStrategy zoomStrategy) {
		this.source = source;
		this.zoomStrategy = zoomStrategy;
	}

    @Override
    public String toString() {
    	return this.getClass().getName() + "[" + "source=" + source + ", zoomStrategy=" + zoomStrategy + "]";
    }

    private final Object source;
    private final ZoomStrategy zoomStrategy;
}
