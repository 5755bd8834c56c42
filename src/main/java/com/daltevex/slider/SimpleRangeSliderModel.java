/*
 * Keeps a range slider's state in plain fields, all starting at zero. setRange stores the new
 * ends, recomputes amount and notifies listeners, but only when an end actually changes. reset
 * rebuilds the range from the scale and majorUnit, with one branch for a normal scale and a
 * mirrored branch for a reversed one. The value and bound getters all fall back to min and max.
 */
package com.daltevex.slider;

import com.daltevex.math.stat.Histogram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The least complicated implementation but work for most applications.
 */
public class SimpleRangeSliderModel extends AbstractRangeSliderModel {
    private double rangeMin;
    private double rangeMax;
    private double amount;
    private double min;
    private double max;
    private double minorUnit;
    private double majorUnit;
    private List listeners = new ArrayList();
    private com.daltevex.math.stat.Histogram histogram;

    public SimpleRangeSliderModel() {

    }

    /**
     * Implements RangeSliderModel.setRange(Object, double, double)
     */
    @Override
    public void setRange(Object source, double rangeMin, double rangeMax) {
        // Nothing is stored or fired when both ends are unchanged; a NaN end never compares equal,
        // so it always fires.
        if (this.rangeMin != rangeMin || this.rangeMax != rangeMax) {
            double oldRangeMin = this.rangeMin;
            double oldRangeMax = this.rangeMax;
            this.rangeMin = rangeMin;
            this.rangeMax = rangeMax;
            // Amount does not depend on order, so ends 8 and 3 give 5.
            amount = Math.max(rangeMin, rangeMax) - Math.min(rangeMin, rangeMax);
            fireRangeChanged(new RangeSliderEvent(this, source, this.rangeMin,
                    this.rangeMax, oldRangeMin, oldRangeMax));
        }

    }

    @Override
    public double getAmount() {
        return amount;
    }

    @Override
    public double getRangeMin() {
        return rangeMin;
    }

    @Override
    public double getRangeMax() {
        return rangeMax;
    }

    @Override
    public double getMin() {
        return min;
    }

    @Override
    public double getMax() {
        return max;
    }

    @Override
    public double getWidth() {
        return Math.max(min, max) - Math.min(min, max);
    }

    @Override
    public double getLowerBound() {
        return getMin();
    }

    @Override
    public double getUpperBound() {
        return getMax();
    }

    @Override
    public double getLowerValue() {
        return getMin();
    }

    @Override
    public double getUpperValue() {
        return getMax();
    }

    /**
     * Resets the range to the beginning. The source will receive information that
     * the range has changed. Mayor unit and minor unit are not affected.
     */
    @Override
    public void reset(Object source) {
        double oldRangeMin = rangeMin;
        double oldRangeMax = rangeMax;

        // On a normal scale the range covers the whole scale unless that is wider than majorUnit.
        // In that case a majorUnit-wide window starts at the current rangeMin and is shifted left
        // if it overshoots max: min 0, max 100, majorUnit 30 and rangeMin 80 give to 110, so the
        // range becomes 70 to 100.
        if (!isReversed()) {
            double to = getMax();
            double from = getMin();

            if (to - from > getMajorUnit()) {
                to = rangeMin + getMajorUnit();
                from = rangeMin;
                if (to > getMax()) {
                    from -= to - getMax();
                    to = getMax();
                }
            }

            rangeMax = to;
            rangeMin = from;

            // Listeners hear of the reset only when an end actually moved.
            if ((rangeMin != oldRangeMin) || (rangeMax != oldRangeMax)) {
                fireRangeChanged(new RangeSliderEvent(this, source, rangeMin,
                        rangeMax, oldRangeMin, oldRangeMax));
            }
        } else {

            // Mirror case for min above max: the window grows upward from rangeMin and is clamped
            // at min, the larger end. With min 100, max 0, majorUnit 30 and rangeMin 90, from is
            // 120, so the range becomes rangeMin 100 and rangeMax 70.
            double to = getMax();
            double from = getMin();

            if (from - to > getMajorUnit()) {
                to = rangeMin;
                from = rangeMin + getMajorUnit();
                if (from > getMin()) {
                    to -= from - getMin();
                    from = getMin();
                }
            }

            rangeMax = to;
            rangeMin = from;

            if ((rangeMin != oldRangeMin) || (rangeMax != oldRangeMax)) {
                fireRangeChanged(new RangeSliderEvent(this, source, rangeMin,
                        rangeMax, oldRangeMin, oldRangeMax));
            }
        }
    }

    @Override
    public double getMajorUnit() {
        return majorUnit;
    }

    @Override
    public double getMinorUnit() {
        return minorUnit;
    }

    /**
     * Listeners are called synchronously in list order; an exception thrown by one stops delivery
     * to the rest.
     */
    private void fireRangeChanged(RangeSliderEvent rse) {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            RangeSliderListener rsl = (RangeSliderListener) it.next();
            rsl.rangeChanged(rse);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(this.getClass().getName());
        sb.append("[");
        sb.append("rangeMin=").append(rangeMin);
        sb.append(",rangeMax=").append(rangeMax);
        sb.append(",amount=").append(amount);
        sb.append(",min=").append(min);
        sb.append(",max=").append(max);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean isReversed() {
        return min > max;
    }

    @Override
    public Histogram getHistogram() {
        return histogram;
    }
}
