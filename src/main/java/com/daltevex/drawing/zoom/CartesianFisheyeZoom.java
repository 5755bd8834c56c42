/*
 * Applies a fisheye lens to the unit range [0, 1]. Inside the band the mapping is linear, as in
 * the bifocal lens, but each side of it is bent by a power curve with exponent zoomFactor instead
 * of being scaled linearly. The bounds are rebuilt on every call rather than cached.
 * addZoomListener discards its argument, so no change events are sent. With the width and height
 * at their zero defaults, each transform returns its input.
 */
package com.daltevex.drawing.zoom;

/**
 * Transforms [0, 1] -> [0, 1].
 */
public class CartesianFisheyeZoom implements ZoomStrategy
{
	@Override
	public double transformX(double x)
	{
		if (width <= 0.0)
			return x;
		else
		{
			double[] bounds = computeBounds(xCenter, width, zoomFactor);
			return lensTransform(x, false, bounds[0], bounds[1], bounds[2], bounds[3]);
		}
	}

	@Override
	public double transformY(double y)
	{
		if (height <= 0.0)
			return y;
		else
		{
			double[] bounds = computeBounds(yCenter, height, zoomFactor);
			return lensTransform(y, false, bounds[0], bounds[1], bounds[2], bounds[3]);
		}
	}

	@Override
	public double inverseTransformX(double x)
	{
		if (width <= 0.0)
			return x;
		else
		{
			double[] bounds = computeBounds(xCenter, width, zoomFactor);
			return lensTransform(x, true, bounds[2], bounds[3], bounds[0], bounds[1]);
		}
	}

	@Override
	public double inverseTransformY(double y)
	{
		if (height <= 0.0)
			return y;
		else
		{
			double[] bounds = computeBounds(yCenter, height, zoomFactor);
			return lensTransform(y, true, bounds[2], bounds[3], bounds[0], bounds[1]);
		}
	}

	private double lensTransform(double s, boolean inverseTransform, double in1, double in2, double out1, double out2)
	{
		// The inverse raises to 1 / zoomFactor, and (a^k)^(1/k) = a, so it undoes the forward
		// curve. With bounds 0.4, 0.6, 0.3, 0.7 and factor 2, the input 0.2 gives (0.5)^2 * 0.3 =
		// 0.075.
		double zf = inverseTransform ? 1.0 / zoomFactor : zoomFactor;
		double result;
		if (s < in1)
		{
			result = Math.pow(s / in1, zf) * out1;
		}
		else if (s > in2)
		{
			// This mirrors the left-side curve, measured back from 1, so values near 1 are bent
			// the same way as values near 0.
			result = (1.0 - Math.pow(1.0 - (s - in2) / (1.0 - in2), zf)) * (1.0 - out2) + out2;
		}
		else
		{
			result = (s - in1) / (in2 - in1) * (out2 - out1) + out1;
		}
		return result;
	}

	// Returns the lens edges before (in1, in2) and after (out1, out2) magnification.
	private double[] computeBounds(double center, double size, double zoomFactor)
	{
		double[] result = new double[4];
		double in1 = center - size / 2.0;
		double in2 = center + size / 2.0;
		// Uses the same proportional squeeze as the bifocal lens. With center 0.5, size 0.2 and
		// factor 2, the result is in1 = 0.4, in2 = 0.6, out1 = 0.3 and out2 = 0.7.
		double out1 = in1 / (1.0 - size) * (1.0 - size * zoomFactor);
		double out2 = out1 + size * zoomFactor;
		result[0] = in1;
		result[1] = in2;
		result[2] = out1;
		result[3] = out2;
		return result;
	}

	@Override
	public void addZoomListener(ZoomListener listener) {}

	@Override
	public String toString()
	{
		return "CartesianFisheyeZoom (xw, yw, ww, hw, zf): " + xCenter + ", " + yCenter + ", " + width + ", " + height + ", " + zoomFactor;
	}

	private double xCenter = 0.5;
	private double yCenter = 0.5;
	private double width = 0.0;
	private double height = 0.0;
	private double zoomFactor;
}
