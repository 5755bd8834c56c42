/*
 * Holds a screen size and x and y intervals for a two-dimensional transform, exposing them only
 * through toString.
 */
package com.daltevex.transform;

import com.daltevex.interval.Interval;

import java.awt.Dimension;

public class SimpleTwoDScreenTransform extends AbstractMutableTwoDScreenTransform {

	private Dimension screenSize;


	private Interval xInterval;
	private Interval yInterval;


	@Override
	public String toString() {
		return "SimpleTwoDScreenTransform{" +
				"screenSize=" + screenSize +
				", xInterval=" + xInterval +
				", yInterval=" + yInterval +
				'}';
	}
}
