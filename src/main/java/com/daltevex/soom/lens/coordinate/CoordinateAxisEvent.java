/*
 * Carries, in final fields, the object that raised a change, the axis model it concerns and which
 * kind of value changed; toString prints the source and the model but not the type.
 */
package com.daltevex.soom.lens.coordinate;

public class CoordinateAxisEvent {

    private final Object source;
    private final CoordinateAxisModel coordinateAxisModel;

    private final Type type;

    public CoordinateAxisEvent(Object source, CoordinateAxisModel coordinateModel, Type type) {
        this.source = source;
        coordinateAxisModel = coordinateModel;
        this.type = type;
    }
    public String toString() {
        return getClass().getName() + "[source=" + this.source + ", coordinateAxisModel=" + this.coordinateAxisModel + "]";
    }

    public enum Type {
        World,
        Screen,
        Viewport,
        Zoom
    }
}
