/*
 * Converts integer pixel positions to double data coordinates and back on each axis. An optional
 * ZoomStrategy may distort that mapping. Implementations announce changes to registered listeners
 * and can be cloned, with clone made public here.
 */
package com.daltevex.drawing.coordinate;

import com.daltevex.drawing.zoom.ZoomStrategy;

public interface CoordinateSystemModel extends Cloneable
{
	public void setWidth(int width);
	public int getWidth();
	public void setHeight(int height);
	public int getHeight();

	public void setInverted(boolean inverted);

	public void setZoomStrategy(ZoomStrategy zoomStrategy);
	public ZoomStrategy getZoomStrategy();

	public double getYMin();
	public double getYMax();

	public double pixelToX(int x);
	public double pixelToY(int y);

	public int xToPixel(double x);
	public int yToPixel(double y);

	public void addCoordinateListener(CoordinateListener listener);

	public Object clone() throws CloneNotSupportedException;
}
