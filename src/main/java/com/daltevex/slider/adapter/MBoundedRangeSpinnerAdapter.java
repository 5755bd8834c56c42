/*
 * Lets a spinner edit one end of an MBoundedRangeModel's range, chosen by Type: StartValue moves
 * the start while keeping the end fixed, and EndValue moves the end while keeping the start fixed.
 * Incoming values are clamped so the range stays inside the model's bounds and never has a
 * negative extent. Up and down arrows snap to a step that is derived from the model's span unless
 * a step size has been set. Values go out as Double objects.
 */
package com.daltevex.slider.adapter;

import com.daltevex.util.range.MBoundedRangeModel;

import javax.swing.SpinnerNumberModel;

/**
 * Adapter for the MBoundedRangeModel interface that can be used to create a FieldSlider.
 */

public class MBoundedRangeSpinnerAdapter extends SpinnerNumberModel {

    /**
     * The model.
     */
    private MBoundedRangeModel model;

    /**
     * Step size override.
     */
    private Number stepSizeOverride;

    /**
     * The type of the wrapper.
     */
    private Type type;

    public static enum Type {
        StartValue,
        EndValue
    }

    public MBoundedRangeSpinnerAdapter(final MBoundedRangeModel model, final Type type) {
        this.model = model;
        this.type = type;
    }

    private Object getSource() {
        return this;
    }

    @Override
    public Object getValue() {
        if (model != null) {
            switch (type) {

                case StartValue:
                    // The start is the model's value and the end is value plus extent; a missing
                    // model yields null.
                    return new Double(model.getValue());

                case EndValue:
                    return new Double(model.getValue() + model.getExtent());
            }
        }
        return null;
    }

    boolean updating;

    @Override
    public void setValue(final Object newValue) {
        // While updating is set, incoming values are dropped entirely, so the model is not
        // written.
        if (!updating) {
            if (newValue instanceof Number) {
                double start = 0;
                double width = 0;
                switch (type) {

                    case StartValue:
                        start = Math.max(((Number) newValue).doubleValue(), model.getMinimum());
                        // The width is recomputed from the unchanged end: with a range of 10..30,
                        // setting 25 gives start 25 and width 5.
                        width = model.getValue() + model.getExtent() - start;
                        break;

                    case EndValue:
                        start = model.getValue();
                        // Only the extent changes: with start 10, an end of 120 gives width 110,
                        // which is cut below to 90 when the maximum is 100.
                        width = ((Number) newValue).doubleValue() - start;
                        break;
                }
                if (start < model.getMinimum()) {
                    start = model.getMinimum();
                }
                if (start > model.getMaximum()) {
                    start = model.getMaximum();
                }
                // A start past the end (for example 40 on a 10..30 range) gives a negative width,
                // which becomes 0, so the range collapses to the new start.
                if (width < 0) {
                    width = 0;
                }
                if (start + width > model.getMaximum()) {
                    width = model.getMaximum() - start;
                }
                model.setValueAndExtent(getSource(), start, width);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    @Override
    public Number getStepSize() {
        if (stepSizeOverride != null) {
            return stepSizeOverride;
        }
        // A power of ten just below the span, divided by 100: a span of 250 gives log10 2.39,
        // truncated to 2, so the step is 1; a span of 5000 gives 10.
        return Math.pow(10d, (int)Math.log10(model.getMaximum() - model.getMinimum())) / 100d;
    }

    @Override
    public void setStepSize(final Number stepSize) {
        // Stored as a Double so getStepSize returns this value instead of the derived one from
        // then on.
        this.stepSizeOverride = stepSize.doubleValue();
        super.setStepSize(stepSize);
    }

    @Override
    public Comparable getMinimum() {
        return new Double(model.getMinimum());
    }

    @Override
    public Comparable getMaximum() {
        return new Double(model.getMaximum());
    }

    @Override
    public Object getNextValue() {
        if (model != null) {
            switch (type) {

                case StartValue:
                    return computeNext(model.getValue());

                case EndValue:
                    return computeNext(model.getValue() + model.getExtent());
            }
        }
        return null;

    }

    @Override
    public Object getPreviousValue() {
        if (model!= null) {
            switch (type) {

                case StartValue:
                    return computePrevious(model.getValue());

                case EndValue:
                    return computePrevious(model.getValue() + model.getExtent());

            }
        }
        return null;
    }

    private Object computeNext(double value) {
        // The current value is first snapped to the nearest multiple of the step, then moved one
        // step and capped at the maximum: with step 1, 12.4 gives 13 and 12.6 gives 14.
        double rounded = Math.round(value / getStepSize().doubleValue()) * getStepSize().doubleValue();
        if (rounded + getStepSize().doubleValue() <= model.getMaximum()) {
            return rounded + getStepSize().doubleValue();
        } else {
            return model.getMaximum();
        }
    }

    private Object computePrevious(double value) {
        double rounded = Math.round(value / getStepSize().doubleValue()) * getStepSize().doubleValue();
        // The strict comparison means a step that would land exactly on the minimum returns the
        // minimum itself.
        if (rounded - getStepSize().doubleValue() > model.getMinimum()) {
            return rounded - getStepSize().doubleValue();
        } else {
            return model.getMinimum();
        }
    }

    /**
     * Redeclared so that listeners in this package can fire change events.
     */
    @Override
    protected void fireStateChanged() {
        super.fireStateChanged();
    }

}
