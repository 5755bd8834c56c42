/*
 * Distorts the unit range [0, 1] on each axis, with inverses used when mapping pixels back to
 * data.
 */
package com.daltevex.drawing.zoom;

public interface ZoomStrategy
{
	public double transformX(double x);
	public double transformY(double y);
	public double inverseTransformX(double x);
	public double inverseTransformY(double y);

	public void addZoomListener(ZoomListener listener);
}
