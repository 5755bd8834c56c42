package com.daltevex.slider;

import com.daltevex.interval.BoundedIntervalListener;

class BoundedIntervalRangeSliderAdapterClosure2 implements BoundedIntervalListener {
}
