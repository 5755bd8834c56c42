/*
 * Immutable notice of a coordinate change, holding the object that raised it and the model
 * concerned. SimpleCoordinateSystemModel passes itself as both. Only toString reads the fields.
 */
package com.daltevex.drawing.coordinate;

public class CoordinateEvent {
	public CoordinateEvent(Object source, CoordinateSystemModel coordinateSystemModel) {
		this.source = source;
		this.coordinateSystemModel = coordinateSystemModel;
	}

    @Override
    public String toString() {
    	return this.getClass().getName() + "[" + "source=" + source + ", coordinateSystemModel=" + coordinateSystemModel + "]";
    }

    private final Object source;
    private final CoordinateSystemModel coordinateSystemModel;
}
