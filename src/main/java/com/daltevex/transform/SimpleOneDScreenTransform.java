/*
 * Maps a value in a bounded world window linearly onto screen pixels, with optional world and
 * device flips and margins split between both ends.
 */
package com.daltevex.transform;

import com.daltevex.interval.BoundedInterval;

public class SimpleOneDScreenTransform extends AbstractMutableOneDScreenTransform {

	private BoundedInterval world;

	private int screenMargins;
	private int screenSize;
	private boolean invertDevice;
	private boolean invertWorld;

	/**
	 * Returns the screen pixel for this transformation, truncating the exact position.
	 */
	@Override
	public int toScreen(final double value) {
		// Truncation rounds toward zero, so an exact position of -0.7 becomes pixel 0.
		return (int) toScreenExact(value);
	}

	public double toScreenExact(final double value) {
		// Normalizes the value to 0..1 over the window extent.
		final double worldValue0 = (value - getWorldMin()) / getWorldSize();
		double worldValue = worldValue0;
		if (invertWorld) {
			worldValue = 1.0d - worldValue0;
		}
		if (invertDevice) {
			worldValue = 1.0d - worldValue;
		}
		// The two flips cancel when both are set. With start 0, extent 100, screenSize 110 and
		// margins 10, value 50 gives 0.5 * 99 + 5 = 54.5; the margin half uses integer division.
		return worldValue * (screenSize - screenMargins - 1) + screenMargins / 2;
	}

	@Override
	public double getWorldMin() {
		// Mirrors the window within the bounds: minimum 0, maximum 100, start 20 and extent 30
		// give a world range of 50 to 80.
		if (invertWorld) {
			return world.getMinimum() + (world.getMaximum() - (world.getStart() + world.getExtent()));
		} else {
			return world.getStart();
		}
	}

	@Override
	public double getWorldMax() {
		if (invertWorld) {
			return world.getMinimum() + (world.getMaximum() - (world.getStart()));
		} else {
			return world.getStart() + world.getExtent();
		}
	}

	public double getWorldSize() {
		return world.getExtent();
	}

	@Override
	public String toString() {
		return "SimpleOneDScreenTransform{" +
				"world=" + world +
				", screenMargins=" + screenMargins +
				", screenSize=" + screenSize +
				", invertDeviceCoordinates=" + invertDevice +
				", invertWorldCoordinates=" + invertWorld +
				'}';
	}
}
