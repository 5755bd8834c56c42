/*
 * Moves the bubbles to follow the range each time the range slider model reports a change.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;

class BubbleRangeSliderControllerRangeListener implements RangeSliderListener {
    BubbleRangeSliderController controller;

    @Override
		public void rangeChanged(RangeSliderEvent e) {
            controller.updateBubbleLocations();
		}
}
