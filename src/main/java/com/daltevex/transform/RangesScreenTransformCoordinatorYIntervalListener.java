/*
 * When the y interval's extent changes, fits the x interval using the y ratio of extent to maximum
 * extent, while owner.updating blocks the x listener's reverse update.
 */
package com.daltevex.transform;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

	class RangesScreenTransformCoordinatorYIntervalListener implements IntervalListener {
		RangesScreenTransformCoordinator owner;

		@Override
		public void intervalChanged(IntervalEvent intervalEvent) {
			if (!owner.updating) {
				owner.updating = true;
				if (intervalEvent.getOldExtent() != intervalEvent.getNewExtent()) {
					// Example: y extent 30 of maximum 60 gives r 0.5, and an x extent of 80 with
					// maximum 100 passes 30.
					double r = owner.yInterval.getExtent() / owner.yInterval.getMaximumExtent();
					double ph = owner.xInterval.getExtent() - r * owner.xInterval.getMaximumExtent();
					owner.fitInterval(owner.xInterval, ph);
				}
				owner.updating = false;
			}
		}
	}
