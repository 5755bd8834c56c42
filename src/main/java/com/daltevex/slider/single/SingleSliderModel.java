package com.daltevex.slider.single;

/**
 * <p>
 * A model for a {@link MSingleSlider}.
 *
 * @see MSingleSlider
 */
public interface SingleSliderModel {

    double getValue();

    double getLowerBound();

    double getUpperBound();

    void setValue(double value);
}
