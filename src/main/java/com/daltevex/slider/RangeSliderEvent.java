package com.daltevex.slider;

/**
 * An event specifying the model of a {@code RangeSlider}, the event source,
 * as well as the new range and old range.
 *
 * @see RangeSlider
 * @see RangeSliderModel
 * @see RangeSliderListener
 */
public class RangeSliderEvent {
    /**
     * Represents the sliderModel. Immutable.
     */
    private final RangeSliderModel sliderModel;

    /**
     * Represents the new range min. Immutable.
     */
    private final double rangeMin;

    /**
     * Represents the new range max. Immutable.
     */
    private final double rangeMax;

    /**
     * Represents the old range min. Immutable.
     */
    private final double oldRangeMin;

    /**
     * Represents the old range max. Immutable.
     */
    private final double oldRangeMax;

    /**
     * Represents the source. Immutable.
     */
    private final Object source;

    /**
     * Creates a new RangeSliderEvent to be sent to RangeSliderListeners.
     */
    public RangeSliderEvent(RangeSliderModel sliderModel, Object source,
                            double rangeMin, double rangeMax, double oldRangeMin,
                            double oldRangeMax) {
        this.sliderModel = sliderModel;
        this.source = source;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.oldRangeMin = oldRangeMin;
        this.oldRangeMax = oldRangeMax;
    }

    @Override
    public String toString() {
        return this.getClass().getName() + "[" + "sliderModel=" + sliderModel + ",source=" +
                source + ",rangeMin=" + rangeMin + ",rangeMax=" + rangeMax + "]";
    }
}
