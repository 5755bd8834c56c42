/*
 * Forwards every change of a watched interval to owner as a new ScreenTransformEvent, telling the
 * two-dimensional transform's listeners it changed.
 */
package com.daltevex.transform;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

    class SimpleTwoDScreenTransformIntervalListener implements IntervalListener {
      SimpleTwoDScreenTransform owner;

      @Override
      public void intervalChanged(IntervalEvent intervalEvent) {
        owner.fireEvent(new ScreenTransformEvent());
      }
    }
