package com.daltevex.timing;

import org.jdesktop.animation.timing.TimingTarget;

public class BoundedRangeTimingTarget implements TimingTarget {

}
