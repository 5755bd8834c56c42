/*
 * Callback run for each listener when a ZoomSelectionModel reloads its configurations.
 */
package com.daltevex.soom.lens.zoom.selection;

public interface ZoomSelectionListener {

    public abstract void onSelectionChanged(ZoomSelectionEvent event);
}
