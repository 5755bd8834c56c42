/*
 * Forwards every change of the watched interval to owner as a new ScreenTransformEvent, telling
 * the transform's listeners it changed.
 */
package com.daltevex.transform;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

    class SimpleOneDScreenTransformIntervalListener implements IntervalListener {
      SimpleOneDScreenTransform owner;

      @Override
      public void intervalChanged(IntervalEvent intervalEvent) {
        owner.fireEvent(new ScreenTransformEvent());
      }
    }
