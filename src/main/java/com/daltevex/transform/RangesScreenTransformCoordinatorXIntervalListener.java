/*
 * When the x interval's extent changes, fits the y interval using the x ratio of extent to maximum
 * extent, while owner.updating blocks the y listener's reverse update.
 */
package com.daltevex.transform;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

	class RangesScreenTransformCoordinatorXIntervalListener implements IntervalListener {
		RangesScreenTransformCoordinator owner;

		@Override
		public void intervalChanged(IntervalEvent intervalEvent) {
			if (!owner.updating) {
				owner.updating = true;
				if (intervalEvent.getOldExtent() != intervalEvent.getNewExtent()) {
					// Example: x extent 50 of maximum 200 gives r 0.25, and a y extent of 40 with
					// maximum 100 passes 15.
					double r = owner.xInterval.getExtent() / owner.xInterval.getMaximumExtent();
					double ph = owner.yInterval.getExtent() - r * owner.yInterval.getMaximumExtent();
					owner.fitInterval(owner.yInterval, ph);
				}
				owner.updating = false;
			}
		}
	}
