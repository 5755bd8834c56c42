/*
 * Applies a piecewise-linear lens to the unit range [0, 1] on each axis. A band of the given width
 * or height around the center is stretched by the zoom factor, and the parts on either side are
 * squeezed linearly so that 0 and 1 stay fixed. Each setter clamps its input, recomputes the
 * cached bounds arrays and then fires zoomChanged to the listeners. The transforms read only those
 * arrays, so any change to a center, size or factor must be followed by computeBounds. A size of
 * zero turns the lens off for that axis.
 */
package com.daltevex.drawing.zoom;

import java.util.Vector;

public class BifocalLensZoom implements ZoomStrategy
{
	public BifocalLensZoom()
	{
		// The defaults give a zero-size lens with factor 1, so every transform returns its input.
		// The bounds are still filled so the arrays are never empty.
		xCenter = 0.5;
		yCenter = 0.5;
		width = 0.0;
		height = 0.0;
		zoomFactorX = 1.0;
		zoomFactorY = 1.0;

		computeBounds(xBounds, xCenter, width, zoomFactorX);
		computeBounds(yBounds, yCenter, height, zoomFactorY);
		
		zoomListeners = new Vector();
	}

	public void setZoomFactor(double zoomFactor)
	{
		// Returns early, without an event, only when both axis factors already equal the request.
		if ((zoomFactor == zoomFactorX) && (zoomFactor == zoomFactorY))
			return;
		
		// This keeps the magnified lens within the unit range. With width 0.4, height 0.2 and
		// factor 3, 0.4 * 3 exceeds 1, so the factor becomes 1 / 0.4 = 2.5 and the lens then fills
		// the whole axis.
		if (width * zoomFactor > 1.0 || height * zoomFactor > 1.0)
			zoomFactorX = 1.0 / Math.max(width, height);
		else
			zoomFactorX = zoomFactor;

		// The y factor copies the x factor, so both axes share the same factor even when the clamp
		// came from the height.
		zoomFactorY = zoomFactorX;
		
		updateScales();
		
		computeBounds(xBounds, xCenter, width, zoomFactorX);
		computeBounds(yBounds, yCenter, height, zoomFactorY);

		fireZoomChanged(new ZoomEvent(this, this));
	}

	public void setZoomFactorX(double zoomFactor)
	{
		if (zoomFactor == zoomFactorX)
			return;
		// This is a per-axis clamp. With width 0.25 and factor 5, the factor becomes 4.
		if (width * zoomFactor > 1.0)
			zoomFactorX = 1.0 / width;
		else
			zoomFactorX = zoomFactor;
		updateScales();
		computeBounds(xBounds, xCenter, width, zoomFactorX);
		fireZoomChanged(new ZoomEvent(this, this));
	}

	public void setZoomFactorY(double zoomFactor)
	{
		if (zoomFactor == zoomFactorY)
			return;
		if (height * zoomFactor > 1.0)
			zoomFactorY = 1.0 / height;
		else
			zoomFactorY = zoomFactor;
		updateScales();
		computeBounds(yBounds, yCenter, height, zoomFactorY);
		fireZoomChanged(new ZoomEvent(this, this));
	}

	public void setXCenter(double xCenter)
	{
		// The early return compares the requested value, not the clamped one. Repeating an
		// out-of-range request therefore clamps again and fires again.
		if (xCenter == this.xCenter)
			return;
		// Keeps the band [center - width/2, center + width/2] inside [0, 1]. With width 0.2, a
		// request of 0.05 becomes 0.1.
		if (xCenter - width / 2.0 < 0.0)
			this.xCenter = width / 2.0;
		else if (xCenter + width / 2.0 > 1.0)
			this.xCenter = 1.0 - width / 2.0;
		else
			this.xCenter = xCenter;
		computeBounds(xBounds, this.xCenter, width, zoomFactorX);
		fireZoomChanged(new ZoomEvent(this, this));
	}

	public void setYCenter(double yCenter)
	{
		if (yCenter == this.yCenter)
			return;
		if (yCenter - height / 2.0 < 0.0)
			this.yCenter = height / 2.0;
		else if (yCenter + height / 2.0 > 1.0)
			this.yCenter = 1.0 - height / 2.0;
		else
			this.yCenter = yCenter;
		computeBounds(yBounds, this.yCenter, height, zoomFactorY);
		fireZoomChanged(new ZoomEvent(this, this));
	}

	public void setWidth(double width)
	{
		if (width == this.width)
			return;
		this.width = width;
		// A new width can push the existing band past an edge, so the center is moved back inside.
		if (xCenter - width / 2.0 < 0.0)
			xCenter = width / 2.0;
		else if (xCenter + width / 2.0 > 1.0)
			xCenter = 1.0 - width / 2.0;
		updateScales();
		computeBounds(xBounds, xCenter, width, zoomFactorX);
		fireZoomChanged(new ZoomEvent(this, this));
	}

	public void setHeight(double height)
	{
		if (height == this.height)
			return;
		this.height = height;
		if (yCenter - height / 2.0 < 0.0)
			yCenter = height / 2.0;
		else if (yCenter + height / 2.0 > 1.0)
			yCenter = 1.0 - height / 2.0;
		updateScales();
		computeBounds(yBounds, yCenter, height, zoomFactorY);
		fireZoomChanged(new ZoomEvent(this, this));
	}

	@Override
	public double transformX(double x)
	{
		// A zero or negative width means no lens, and the value passes through unchanged.
		if (width <= 0.0)
			return x;
		else
			return lensTransform(x, false, xBounds[0], xBounds[1], xBounds[2], xBounds[3]);
	}

	@Override
	public double transformY(double y)
	{
		if (height <= 0.0)
			return y;
		else
			return lensTransform(y, false, yBounds[0], yBounds[1], yBounds[2], yBounds[3]);
	}

	@Override
	public double inverseTransformX(double x)
	{
		if (width <= 0.0)
			return x;
		else
			return lensTransform(x, true, xBounds[2], xBounds[3], xBounds[0], xBounds[1]);
	}

	@Override
	public double inverseTransformY(double y)
	{
		if (height <= 0.0)
			return y;
		else
			return lensTransform(y, true, yBounds[2], yBounds[3], yBounds[0], yBounds[1]);
	}

	private double lensTransform(double s, boolean inverseTransform, double in1, double in2, double out1, double out2)
	{
		double result;
		if (s < in1)
		{
			// Left of the lens the range [0, in1] is scaled linearly onto [0, out1]. With bounds
			// 0.4, 0.6, 0.3, 0.7, the input 0.2 gives 0.15.
			result = s / in1 * out1;
		}
		else if (s > in2)
		{
			// Right of the lens the range [in2, 1] is scaled onto [out2, 1], so 1 still maps to 1.
			result = (s - in2) / (1.0 - in2) * (1.0 - out2) + out2;
		}
		else
		{
			// Inside the lens the range [in1, in2] is stretched onto [out1, out2]. With the bounds
			// above, 0.5 maps to 0.5 and 0.55 maps to 0.6.
			result = (s - in1) / (in2 - in1) * (out2 - out1) + out1;
		}
		return result;
	}

	// Fills bounds with the lens edges before (in1, in2) and after (out1, out2) magnification.
	private void computeBounds(double[] bounds, double center, double size, double zoomFactor)
	{
		double in1 = center - size / 2.0;
		double in2 = center + size / 2.0;
		// out1 shrinks the space left of the lens in proportion to the total outside space left
		// after zooming. With center 0.5, size 0.2 and factor 2, in1 is 0.4, so out1 = 0.4 / 0.8 *
		// 0.6 = 0.3, and out2 = 0.7.
		double out1 = in1 / (1.0 - size) * (1.0 - size * zoomFactor);
		double out2 = out1 + size * zoomFactor;
		bounds[0] = in1;
		bounds[1] = in2;
		bounds[2] = out1;
		bounds[3] = out2;
	}

	public double getXCenter()
	{
		return xCenter;
	}

	public double getYCenter()
	{
		return yCenter;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}

	public double getZoomFactorX()
	{
		return zoomFactorX;
	}

	public double getZoomFactorY()
	{
		return zoomFactorY;
	}

	private void updateScales()
	{
		xScale = (1.0 - zoomFactorX * width) / (1.0 - width);
		yScale = (1.0 - zoomFactorY * height) / (1.0 - height);
	}

	@Override
	public void addZoomListener(ZoomListener listener)
	{
		zoomListeners.addElement(listener);
	}

	private void fireZoomChanged(ZoomEvent event)
	{
		// Listeners are called synchronously in the order they were added.
		for (int i = 0; i < zoomListeners.size(); i++)
			((ZoomListener)zoomListeners.elementAt(i)).zoomChanged(event);
	}

	@Override
	public String toString()
	{
		return getClass().getName() + " (xw, yw, ww, hw, zfx, zfy): " + xCenter + ", " + yCenter + ", " + width + ", " + height + ", " + zoomFactorX + ", " + zoomFactorY;
	}

    private double xCenter;
    private double yCenter;
    private double width;
    private double height;
    private double zoomFactorX;
    private double zoomFactorY;
    private double xScale;
    private double yScale;

    /**
     * Each array holds the bounds in the order in1, in2, out1, out2, and is overwritten in place
     * by computeBounds.
     */
    private double[] xBounds = new double[4];
    private double[] yBounds = new double[4];

    private Vector zoomListeners;
}
