package com.daltevex.interval;

/**
 * A bounded interval where all properties are mutable.
 */
public interface MutableBoundedInterval extends BoundedInterval, MutableInterval {

}
