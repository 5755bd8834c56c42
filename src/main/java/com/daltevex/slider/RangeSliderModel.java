package com.daltevex.slider;

import com.daltevex.math.stat.Histogram;

/**
 * Represents the data behind a {@code RangeSlider}.
 * The data includes min and max values as well as the range specified by the
 * rangeMin and rangeMax values, including the restrictions lowerBound and upperBound.
 */
public interface RangeSliderModel {
    /**
     * Returns the minimum value of the range, which must be between the lowerValue
     * and the upperValue.
     *
     * @return the minimum value of the range
     */
    double getRangeMin();

    /**
     * Returns the amount of the range, which must be between the lower value
     * and the upper value.
     *
     * @return the amount of the range
     */
    double getAmount();

    /**
     * Returns the maximum value of the range, which must be between the lowerValue
     * and the upperValue.
     *
     * @return the maximum value of the range
     */
    double getRangeMax();

    /**
     * Returns the lower restriction to which the user can move the lower value.
     *
     * @return the lower restriction to which the user can move the lower value.
     * @see #getLowerValue()
     */
    double getLowerBound();

    /**
     * Returns the upper restriction to which the user can move the lower value.
     *
     * @return the upper restriction to which the user can move the lower value.
     * @see #getUpperValue()
     */
    double getUpperBound();

    /**
     * Returns the lower value. The difference between lowerValue and
     * lowerBound is that the lowerValue is the minimal value the user can use
     * to drag the lower handler. The bound is the minimal user can use to drag
     * the upper handler.
     *
     * @return the lower value.
     */
    double getLowerValue();

    /**
     * Returns the upper value. The difference between upperValue and
     * upperBound is that the upperValue is the maximal value the user can use
     * to drag the upper handler. The bound is the maximum user can use to drag
     * the lower handler.
     *
     * @return the upper value.
     */
    double getUpperValue();

    /**
     * Returns the minimum value of the scale.
     *
     * @return the minimum value of the scale.
     */
    double getMin();

    /**
     * Returns the maximum value of the scale.
     *
     * @return the maximum value of the scale.
     */
    double getMax();

    /**
     * Returns the absolute width the range.
     *
     * @return the absolute width the range.
     */
    double getWidth();

    /**
     * True, if maxValue <code>&lt;</code> minValue.
     */
    boolean isReversed();

    /**
     * The listeners are notified using the RangeSliderEvent
     *
     * @see RangeSliderListener
     */
    void setRange(Object requestor, double rangeMin, double rangeMax);

    /**
     * Resets the range to the beginning. The requestor will receive information that
     * the range has changed.
     */
    void reset(Object requestor);

    double getMajorUnit();

    double getMinorUnit();

    Histogram getHistogram();


}
