/*
 * Callback a ZoomStrategy invokes after its lens settings change.
 */
package com.daltevex.drawing.zoom;

public interface ZoomListener
{
	public void zoomChanged(ZoomEvent evt);
}
