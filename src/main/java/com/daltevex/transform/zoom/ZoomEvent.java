/*
 * Holds an event source and a zoom strategy, and shows both in its string form.
 */
package com.daltevex.transform.zoom;

public class ZoomEvent {
    private Object source;
    private ZoomStrategy zoomStrategy;

    public String toString() {
        return getClass().getName() + "[source=" + source + ", zoomStrategy=" + zoomStrategy + "]";
    }
}
