/*
 * Adapts one edge of a bounded interval to a Swing spinner: the Type given at construction decides
 * whether the spinner shows and edits the start or the end. Reads come straight from the interval,
 * writes go through setInterval after clamping to the interval's bounds, and stepping snaps to a
 * step derived from the range unless one was set. The constructor registers a listener on the
 * interval and gives it this model.
 */
package com.daltevex.interval.adapter;

import com.daltevex.interval.MutableBoundedInterval;

import javax.swing.SpinnerNumberModel;

/**
 * Spinner model that edits either the start or the end of a bounded interval.
 */
public class BoundedIntervalSpinnerModel extends SpinnerNumberModel {
    private MutableBoundedInterval interval;

    /**
     * Stores the step size in case it has been set.
     */
    private Number stepSize;

    public enum Type {
        StartValue, EndValue
    }

    private Type type;

    /**
     * While true, setValue ignores every call; the field is package-visible so code in this
     * package can set it.
     */
    boolean adjusting;

    public BoundedIntervalSpinnerModel(final Type type, MutableBoundedInterval interval) {
        super();
        this.type = type;
        this.interval = interval;

        //noinspection SimplifiableIfStatement
        if (interval!=null) {
            interval.addListener(new BoundedIntervalSpinnerModelIntervalListener(this));
        } else {
            assert false;
        }
    }

    // Redeclared so that the listener in this package can fire change events
    @Override
    protected void fireStateChanged() {
        super.fireStateChanged();
    }

    public Object getValue() {
        if (interval!=null) {
            switch (type) {
                case StartValue:
                    return new Double(interval.getStart());

                case EndValue:
                    // The end is computed as start plus extent rather than read from getEnd.
                    return new Double(interval.getStart() + interval.getExtent());
            }
        }

        return null;
    }

    public void setValue(Object value) {
        if (!adjusting) {
            if (value instanceof Number) {
                double start = 0, extent = 0;
                switch (type) {
                    case StartValue:
                        // Editing the start keeps the current end fixed: start 2, extent 5 and a
                        // value of 4 give start 4, extent 3.
                        start = Math.max(((Number) value).doubleValue(), interval.getMinimum());
                        extent = interval.getStart() + interval.getExtent() - start;
                        break;

                    case EndValue:
                        start = interval.getStart();
                        // Editing the end keeps the start and derives the extent from the new end.
                        extent = ((Number) value).doubleValue() - start;
                        break;
                }
                if (start < interval.getMinimum()) {
                    start = interval.getMinimum();
                }
                if (start > interval.getMaximum()) {
                    start = interval.getMaximum();
                }
                if (extent < 0) {
                    extent = 0;
                }
                // The extent is first floored at zero, then trimmed so the end does not pass the
                // maximum; with start 8, maximum 10 and extent 5, the extent becomes 2.
                if (start + extent > interval.getMaximum()) {
                    extent = interval.getMaximum() - start;
                }
                // do not check for minimum extent

                interval.setInterval(start, extent);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    public Number getStepSize() {
        if (stepSize!=null) return stepSize;

        // The default is the power of ten at or below the range, divided by 100: a range of 500
        // gives log10 2.69, truncated to 2, so the step is 100 / 100 = 1.0. For ranges under 1 the
        // cast truncates toward zero, so a range of 0.5 gives a step of 0.01.
        return (Math.pow(10, (int) Math.log10(interval.getMaximum() - interval.getMinimum())) / 100.0);
    }

    public void setStepSize(Number number) {
        stepSize = number.doubleValue();

        super.setStepSize(number);
    }

    public Comparable getMinimum() {
        return new Double(interval.getMinimum());
    }

    public Comparable getMaximum() {
        return new Double(interval.getMaximum());
    }

    public Object getNextValue() {
        if (interval != null) {
            switch (type) {
                case StartValue:
                    return computeNextValue(interval.getStart());

                case EndValue:
                    return computeNextValue(interval.getStart() + interval.getExtent());
            }
        }

        return null;
    }

    public Object getPreviousValue() {
        if (interval != null) {
            switch (type) {
                case StartValue:
                    return computePreviousValue(interval.getStart());

                case EndValue:
                    return computePreviousValue(interval.getStart() + interval.getExtent());
            }
        }

        return null;
    }

    private Object computeNextValue(double value) {
        // The value is first snapped to the nearest multiple of the step, then moved one step;
        // with step 1 and maximum 4.5, the value 3.6 rounds to 4, and the next value 5 exceeds the
        // maximum, so 4.5 is returned.
        final double roundingValue = Math.round(value / getStepSize().doubleValue()) * getStepSize().doubleValue();

        if (roundingValue + getStepSize().doubleValue() <= interval.getMaximum()) {
            return roundingValue + getStepSize().doubleValue();
        } else {
            return interval.getMaximum();
        }
    }

    private Object computePreviousValue(double value) {
        final double roundingValue = Math.round(value / getStepSize().doubleValue()) * getStepSize().doubleValue();

        // Mirrors computeNextValue, but the candidate must lie strictly above the minimum, so a
        // result equal to the minimum returns the minimum itself.
        if (roundingValue - getStepSize().doubleValue() > interval.getMinimum()) {
            return roundingValue - getStepSize().doubleValue();
        } else {
            return interval.getMinimum();
        }
    }
}
