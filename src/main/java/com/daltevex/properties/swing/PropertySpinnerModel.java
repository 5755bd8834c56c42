/*
 * Spinner number model whose value lives in a MutableProperty rather than in the model. The
 * constructor fixes a range from zero to the property's initial value and registers a listener
 * that fires change events when the property changes. setValue clamps numbers into that range
 * before writing them to the property. Next and previous values are computed from the property's
 * current value, snapped to the nearest multiple of the step.
 */
package com.daltevex.properties.swing;

import com.daltevex.properties.MutableProperty;

import javax.swing.SpinnerNumberModel;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

/**
 * A spinner model to specifications of a slider
 *
 */
public class PropertySpinnerModel extends SpinnerNumberModel {

    private MutableProperty property;
    private Number stepSize;
    private Double minimumValue;
    private Double maximumValue;

    /**
     * Set by the property listener only while it fires; setValue does nothing then, so spinner
     * listeners cannot write back mid-notification.
     */
    boolean updating;


    public PropertySpinnerModel() {
        super();
    }
    public Object getValue() {
        if (property != null) {
            return property.getValue();
        } else {
            return null;
        }
    }

    public void setValue(Object o) {
        if (!updating) {
            if (o instanceof Number) {
                double d = ((Number)o).doubleValue();
                // With the range 0..40, a value of 55 is stored as 40 and -3 as 0.
                if (d < minimumValue) {
                    d = minimumValue;
                }
                if (d > maximumValue) {
                    d = maximumValue;
                }
                property.setValue(d);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * For a range of 0..250, log10 gives 2.39, truncated to 2, so the step is 100/100 = 1; for
     * 0..5 it is 1/100 = 0.01.
     */
    public Number getStepSize() {
        if (stepSize != null) {
            return stepSize;
        }else {
            // Defaults to a hundredth of the order of magnitude of the range
            return Math.pow(10, (int)Math.log10(maximumValue-minimumValue))/100;
        }
    }

    public void setStepSize(Number stepSize1) {
        this.stepSize = stepSize1.doubleValue();

        super.setStepSize(stepSize1);
    }

    public Comparable getMinimum() {
        return minimumValue;
    }

    public Comparable getMaximum() {
        return maximumValue;
    }


    @Override
    public Object getNextValue() {
        if (property != null) {
            return computeNext(((Number)property.getValue()).doubleValue());
        } else {
            return null;
        }
    }

        @Override
    public Object getPreviousValue() {
        if (property != null) {
            return computePrevious(((Number)property.getValue()).doubleValue());
        } else {
            return null;
        }
    }

    private Object computeNext(final double currentValue) {

        // Math.round snaps to the nearest multiple: with step 1, 3.4 gives 3 and next 4, but 3.6
        // gives 4 and next 5; beyond the maximum the maximum is returned.
        final double lowerStep = Math.round(currentValue/getStepSize().doubleValue())*getStepSize().doubleValue();

        if (lowerStep + getStepSize().doubleValue() <= maximumValue) {
            return lowerStep + getStepSize().doubleValue();
        } else {
            return maximumValue;
        }
    }


    private Object computePrevious(final double currentValue) {

        final double lowerStep = Math.round(currentValue/getStepSize().doubleValue())*getStepSize().doubleValue();

        // A step landing exactly on the minimum takes the else branch, which returns that same
        // minimum.
        if (lowerStep - getStepSize().doubleValue() > minimumValue) {
            return lowerStep - getStepSize().doubleValue();
        } else {
            return minimumValue;
        }
    }

    /**
     * An initial value of 40 gives the range 0..40 and -5 gives -5..0; no other method assigns
     * these bounds.
     */
    public PropertySpinnerModel(MutableProperty property) {
        this.property = property;

        // The range spans from zero to the initial value of the property
        minimumValue =  Math.min(0, ((Number) property.getValue()).doubleValue());
        maximumValue =  Math.max(0, ((Number) property.getValue()).doubleValue());

        property.addPropertyListener(new PropertyChangeForwarder(this));
    }

    // Redeclared so that the property listener of this package can fire state changes
    @Override
    protected void fireStateChanged() {
        super.fireStateChanged();
    }

    /*
     * Property listener that tells the owner's spinner listeners about each property change, holding
     * the owner's updating flag while firing so setValue ignores writes made from them.
     */
    static class PropertyChangeForwarder implements PropertyListener {

        PropertySpinnerModel owner;

        PropertyChangeForwarder(PropertySpinnerModel owner) {
            this.owner = owner;
        }

        public void valueChanged(PropertyEvent event) {
            if(!owner.updating) {
                owner.updating = true;
                try {
                    owner.fireStateChanged();
                } finally {
                    owner.updating = false;
                }
            }
        }
    }
}
