package com.daltevex.slider;

/**
 * Abstract base class for {@code RangeSliderModel} implementations.
 */
public abstract class AbstractRangeSliderModel implements RangeSliderModel {
}
