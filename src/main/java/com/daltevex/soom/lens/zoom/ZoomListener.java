/*
 * Callback each zoom strategy invokes, once per listener, after its lens or window changes.
 */
package com.daltevex.soom.lens.zoom;

public interface ZoomListener {

    public abstract void onZoomChanged(ZoomEvent event);
}
