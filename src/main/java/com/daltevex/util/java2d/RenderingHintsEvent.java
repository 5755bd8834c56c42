/*
 * Holds the source object and the RenderingHintsModel of a hints change.
 */
package com.daltevex.util.java2d;

public class RenderingHintsEvent {
    private Object source;
    private RenderingHintsModel model;

    public RenderingHintsEvent(Object source, RenderingHintsModel model) {
        this.source = source;
        this.model = model;
    }
}
