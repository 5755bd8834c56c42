/*
 * Implements BoundedIntervalListener for the range slider adapter without declaring any members of
 * its own.
 */
package com.daltevex.slider;

import com.daltevex.interval.BoundedIntervalListener;

class BoundedIntervalRangeSliderAdapterBoundsListener implements BoundedIntervalListener {
}
