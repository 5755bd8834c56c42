/*
 * Adapts a MutableBoundedInterval to the RangeSliderModel interface, reading the range and scale
 * from the interval and writing range changes back to it. The constructor wires two helper objects
 * to this adapter: a default reset strategy and a listener registered on the interval, each given
 * a back-reference through its adapter field. The static fireRangeChanged bridge lets that
 * listener reach the private dispatch that notifies the RangeSliderListeners. Lower and upper
 * values and bounds come from override fields only when their matching flag is true; otherwise
 * they fall back to the interval's minimum and maximum.
 */
package com.daltevex.slider;

import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.math.stat.Histogram;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A nice model for the {@code RangeSlider} that encapsulates a BoundedInterval.
 */
public class BoundedIntervalRangeSliderAdapter extends AbstractRangeSliderModel {
    /**
     * Does the real work
     */
    MutableBoundedInterval interval;

    private double minorUnit;
    private double majorUnit;

    /**
     * By default, the interval stuff is used, until it is overriden.
     */
    private double lowerValueOverride;
    private double upperValueOverride;
    private double lowerBoundOverride;
    private double upperBoundOverride;
    private boolean lowerValueSet;
    private boolean upperValueSet;
    private boolean lowerBoundSet;
    private boolean upperBoundSet;
    /**
     * Raw Vector of RangeSliderListener instances, walked in insertion order by fireRangeChanged,
     * which casts each element.
     */
    private Vector listeners = new Vector();
    private Histogram histogram;
    private ResetStrategy resetStrategy;

    public BoundedIntervalRangeSliderAdapter(MutableBoundedInterval interval) {
        this.interval = interval;
        BoundedIntervalRangeSliderAdapterDefaultResetStrategy defaultReset = new BoundedIntervalRangeSliderAdapterDefaultResetStrategy();
        defaultReset.adapter = this;
        resetStrategy = defaultReset;
        BoundedIntervalRangeSliderAdapterIntervalListener intervalListener = new BoundedIntervalRangeSliderAdapterIntervalListener();
        intervalListener.adapter = this;
        interval.addListener(intervalListener);
    }

    /**
     * Returns this same object typed as the interface, for helpers that only need the model view.
     */
    final RangeSliderModel asModel() {
        return this;
    }

    /**
     * Implements RangeSliderModel.setRange(Object, double, double)
     */
    @Override
    public void setRange(Object requestor, double rangeMin, double rangeMax) {
        // The interval stores a start and an extent, so the end is turned into a length:
        // setRange(x, 2, 7) calls setInterval(2, 5).
        interval.setInterval(rangeMin, rangeMax - rangeMin);
    }

    @Override
    public double getAmount() {
        return interval.getExtent();
    }

    @Override
    public double getRangeMin() {
        return interval.getStart();
    }

    @Override
    public double getRangeMax() {
        return interval.getEnd();
    }

    @Override
    public double getMin() {
        return interval.getMinimum();
    }

    @Override
    public double getMax() {
        return interval.getMaximum();
    }

    @Override
    public double getWidth() {
        // The absolute value keeps the width positive for a reversed scale, so min 10 and max 4
        // give 6.
        return Math.abs(getMax() - getMin());
    }

    @Override
    public double getLowerValue() {
        // Each value and bound getter works the same way: the override field is used only after
        // its flag is set, so a zero override is still told apart from the fallback.
        if (lowerValueSet) {
            return lowerValueOverride;
        }
        return getMin();
    }

    @Override
    public double getUpperValue() {
        if (upperValueSet) {
            return upperValueOverride;
        }
        return getMax();
    }

    @Override
    public double getLowerBound() {
        if (lowerBoundSet) {
            return lowerBoundOverride;
        }
        return getMin();
    }

    @Override
    public double getUpperBound() {
        if (upperBoundSet) {
            return upperBoundOverride;
        }
        return getMax();
    }

    /**
     * Resets the range to the beginning. The requestor will receive information that
     * the range has changed. Mayor unit and minor unit are not affected.
     */
    @Override
    public void reset(Object requestor) {
        // Resetting is entirely up to the strategy, which is the default one built in the
        // constructor.
        resetStrategy.reset();
    }

    @Override
    public double getMajorUnit() {
        // A zero majorUnit means none is configured: the interval's maximum extent is used, or
        // Double.MAX_VALUE when that is also zero.
        if (majorUnit == 0d) {
            if (interval.getMaximumExtent() == 0d) {
                return Double.MAX_VALUE;
            }
            return Math.abs(interval.getMaximumExtent());
        }
        
        // Otherwise majorUnit acts as a divisor of the scale span; minimum 0, maximum 100 and
        // majorUnit 4 give 25.
        return Math.abs(interval.getMaximum() - interval.getMinimum()) / majorUnit;
    }

    @Override
    public double getMinorUnit() {
        if (minorUnit == 0d) {
            if (interval.getMinimumExtent() == 0d) {
                return 0;
            }
            return interval.getMinimumExtent();
        }
        // Same division as for the major unit; a span of 100 with minorUnit 20 gives 5.
        return Math.abs(interval.getMaximum() - interval.getMinimum()) / minorUnit;

    }

    private void fireRangeChanged(RangeSliderEvent rse) {
        Enumeration e = listeners.elements();
        while (e.hasMoreElements()) {
            RangeSliderListener rsl = (RangeSliderListener) e.nextElement();
            rsl.rangeChanged(rse);
        }
    }

    @Override
    public String toString() {
        return interval.toString();
    }

    @Override
    public boolean isReversed() {
        // A scale whose minimum is above its maximum counts as reversed.
        return interval.getMinimum() > interval.getMaximum();
    }

    @Override
    public Histogram getHistogram() {
        return histogram;
    }

    // Lets the listener closure reach the private event dispatch.
    static void fireRangeChanged(BoundedIntervalRangeSliderAdapter adapter, RangeSliderEvent event) {
        adapter.fireRangeChanged(event);
    }

    /**
     * Reset takes no arguments, so an implementation must hold its own reference to the adapter it
     * resets.
     */
    public interface ResetStrategy {
        void reset();
    }
}
