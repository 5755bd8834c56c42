/*
 * Maps pixel indices of a width-by-height area to data values in [xMin, xMax] and [yMin, yMax],
 * and back. Each conversion first normalizes to the unit range [0, 1], then lets the optional
 * ZoomStrategy distort that range, then scales. Setters keep the cached maximum indices in step
 * with the size and notify listeners synchronously through CoordinateEvent. Clone gives a copy
 * that has no listeners.
 */
package com.daltevex.drawing.coordinate;

import com.daltevex.drawing.zoom.ZoomStrategy;

import java.util.Vector;

public class SimpleCoordinateSystemModel implements CoordinateSystemModel
{
	public SimpleCoordinateSystemModel(int width, int height, double xMin, double xMax, double yMin, double yMax)
	{
		this.height = height;
		this.width = width;
		this.xMax = xMax;
		this.yMax = yMax;
		this.xMin = xMin;
		this.yMin = yMin;

		// The ranges are computed once, and no setter changes the min/max values afterwards. If
		// xMax equals xMin, xToPixel divides by zero.
		this.xRange = xMax - xMin;
		this.yRange = yMax - yMin;
		// The last pixel maps to exactly 1.0. With width 101, maxXIndex is 100, so pixel 50 maps
		// to 0.5 and then to the middle of [xMin, xMax].
		this.maxXIndex = width - 1;
		this.maxYIndex = height - 1;

		this.listeners = new Vector();
	}

	@Override
	public void setInverted(boolean inverted)
	{
		this.inverted = inverted;
		// Flipping the y axis fires only coordinateViewChanged.
		fireCoordinateViewChanged(new CoordinateEvent(this, this));
	}

	@Override
	public void setZoomStrategy(ZoomStrategy zoomStrategy)
	{
		this.zoomStrategy = zoomStrategy;
		// Swapping the strategy fires both events, coordinateChanged first.
		fireCoordinateChanged(new CoordinateEvent(this, this));
		fireCoordinateViewChanged(new CoordinateEvent(this, this));
	}

	@Override
	public ZoomStrategy getZoomStrategy()
	{
		return zoomStrategy;
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	public void setWidth(int width)
	{
		// setWidth fires coordinateChanged, while setHeight fires coordinateViewChanged. Listeners
		// relying on one event kind should account for this.
		this.width = width;
		maxXIndex = width - 1;
		fireCoordinateChanged(new CoordinateEvent(this, this));
	}

	@Override
	public void setHeight(int height)
	{
		this.height = height;
		maxYIndex = height - 1;
		fireCoordinateViewChanged(new CoordinateEvent(this, this));
	}

	@Override
	public double getYMin()
	{
		return yMin;
	}

	@Override
	public double getYMax()
	{
		return yMax;
	}

    @Override
    public double pixelToX(int x)
	{
		// maxXIndex is a double, so this is floating division. A width of 1 makes maxXIndex zero.
		double result = (double)x / maxXIndex;
		if (zoomStrategy != null)
			result = zoomStrategy.inverseTransformX(result);
		return result * xRange + xMin;
	}

    @Override
    public double pixelToY(int y)
	{
		double result;
		// When inverted, row 0 maps to 1.0 and so to yMax. With height 11, row 2 gives (10 - 2) /
		// 10 = 0.8. The flip happens before the inverse zoom here but after the forward zoom in
		// yToPixel, so the two methods mirror each other.
		if (inverted)
			result = (maxYIndex - y) / maxYIndex;
		else
			result = (double)y / maxYIndex;
		if (zoomStrategy != null)
			result = zoomStrategy.inverseTransformY(result);
		return result * yRange + yMin;
	}

    @Override
    public int xToPixel(double x)
	{
		double result = (x - xMin) / xRange;
		if (zoomStrategy != null)
			result = zoomStrategy.transformX(result);
		// The result is rounded to the nearest pixel and not clamped. Values outside [xMin, xMax]
		// give pixels outside 0..maxXIndex.
		return (int)Math.round(result * maxXIndex);
	}

    @Override
    public int yToPixel(double y)
	{
		double result = (y - yMin) / yRange;
		if (zoomStrategy != null)
			result = zoomStrategy.transformY(result);
		if (inverted)
			result = 1.0 - result;
		return (int)Math.round(result * maxYIndex);
	}

	@Override
	public void addCoordinateListener(CoordinateListener listener)
	{
		// No duplicate check is made, so a listener added twice is called twice per event.
		listeners.addElement(listener);
	}

    private void fireCoordinateChanged(CoordinateEvent event)
	{
		// Listeners are called synchronously in the order they were added.
		for (int i = 0; i < listeners.size(); i++)
			((CoordinateListener)listeners.elementAt(i)).coordinateChanged(event);
	}

    private void fireCoordinateViewChanged(CoordinateEvent event)
	{
		for (int i = 0; i < listeners.size(); i++)
			((CoordinateListener)listeners.elementAt(i)).coordinateViewChanged(event);
	}

    @Override
    public Object clone() throws CloneNotSupportedException
	{
    	// super.clone copies each field, including the reference to the same zoomStrategy.
    	SimpleCoordinateSystemModel copy = (SimpleCoordinateSystemModel)super.clone();
    	// The copy gets its own empty listener list, so its changes do not notify listeners of the
    	// original.
    	copy.listeners = new Vector();
    	return copy;
	}

    @Override
    public String toString()
	{
		return width + ", " + height + ", " + xMin + ", " + xMax + ", " + yMin + ", " + yMax;
	}

    private int width;
    private int height;
    private double xMin;
    private double xMax;
    private double yMin;
    private double yMax;
    private double xRange;
    private double yRange;
    private double maxXIndex;
    private double maxYIndex;
    /**
     * Package-private. When null, conversions use the plain linear mapping.
     */
    ZoomStrategy zoomStrategy = null;
    /**
     * Defaults to true, so yMax maps to row 0 until setInverted(false) is called.
     */
    private boolean inverted = true;
    private Vector listeners;
}
