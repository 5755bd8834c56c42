/*
 * Receives the two kinds of change a coordinate model announces, each with a CoordinateEvent.
 */
package com.daltevex.drawing.coordinate;

public interface CoordinateListener
{
	public void coordinateChanged(CoordinateEvent event);
	public void coordinateViewChanged(CoordinateEvent event);
}
