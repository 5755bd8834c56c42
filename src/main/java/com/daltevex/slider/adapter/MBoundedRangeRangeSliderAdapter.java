package com.daltevex.slider.adapter;

import com.daltevex.math.stat.Histogram;
import com.daltevex.slider.AbstractRangeSliderModel;
import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;
import com.daltevex.slider.RangeSliderModel;
import com.daltevex.util.range.MBoundedRangeModel;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Adapter between the RangeSliderModel interface and the MBoundedRangeModel interface.
 */

public class MBoundedRangeRangeSliderAdapter extends AbstractRangeSliderModel {

    /**
     * The model.
     */
    MBoundedRangeModel model;

    /**
     * Divisor of the model's range that gives the minimum scale.
     */
    private double minScaleDivisor;

    /**
     * Divisor of the model's range that gives the maximum scale.
     */
    private double maxScaleDivisor;

    /**
     * The model's lower minimum range value override.
     */
    private double lowerMinOverride;

    /**
     * The model's lower maximum range value override.
     */
    private double lowerMaxOverride;

    /**
     * The model's upper minimum range value override.
     */
    private double upperMinOverride;

    /**
     * The model's upper maximum range value override.
     */
    private double upperMaxOverride;

    private boolean lowerMinSet;
    private boolean lowerMaxSet;
    private boolean upperMinSet;
    private boolean upperMaxSet;

    /**
     * A vector of RangeSliderListener.
     */
    private Vector listeners = new Vector();

    public MBoundedRangeRangeSliderAdapter(MBoundedRangeModel model) {
        this.model = model;
        resetStrategy = new MBoundedRangeRangeSliderAdapterDefaultResetStrategy(this);
    }

    /**
     * Returns this adapter as a slider model.
     */
    final RangeSliderModel asSliderModel() {
        return this;
    }

    @Override
    public void setRange(final Object source, final double startValue, final double endValue) {
        model.setValueAndExtent(source, startValue, endValue - startValue);
    }

    public double getAmount() {
        return model.getExtent();
    }

    @Override
    public double getRangeMin() {
        return model.getValue();
    }

    @Override
    public double getRangeMax() {
        return model.getValue() + model.getExtent();
    }

    @Override
    public double getMin() {
        return model.getMinimum();
    }

    @Override
    public double getMax() {
        return model.getMaximum();
    }

    public double getWidth() {
        return Math.max(getMin(), getMax()) - Math.min(getMin(), getMax());
    }


    public double getLowerValue() {
        return lowerMinSet ? lowerMinOverride : getMin();
    }

    public double getUpperBound() {
        return lowerMaxSet ? lowerMaxOverride : getMax();
    }

    public double getLowerBound() {
        return upperMinSet ? upperMinOverride : getMin();
    }

    public double getUpperValue() {
        return upperMaxSet ? upperMaxOverride : getMax();
    }

    /**
     * Reset strategy that may be overwritten if there is no way to change the values
     */
    public interface ResetStrategy {

        void reset();
    }

    private ResetStrategy resetStrategy;

    public void reset(final Object source) {
        resetStrategy.reset();
    }

    public double getMajorUnit() {
        if (maxScaleDivisor == 0) {
            return Double.MAX_VALUE;
        } else {
            return (model.getMaximum() - model.getMinimum()) / maxScaleDivisor;
        }
    }

    public double getMinorUnit() {
        if (minScaleDivisor == 0) {
            return 0;
        } else {
            return (model.getMaximum() - model.getMinimum()) / minScaleDivisor;
        }
    }

    private void fireRangeChanged(final RangeSliderEvent event) {
        for (Enumeration e = listeners.elements(); e.hasMoreElements();) {
            RangeSliderListener l = (RangeSliderListener) e.nextElement();
            l.rangeChanged(event);
        }
    }

    @Override
    public String toString() {
        return model.toString();
    }

    public boolean isReversed() {
        return model.getMinimum() > model.getMaximum();
    }

    private Histogram histogram;

    public Histogram getHistogram() {
        return histogram;
    }

    static void fireRangeChanged(MBoundedRangeRangeSliderAdapter adapter, RangeSliderEvent event) {
        adapter.fireRangeChanged(event);
    }

}
