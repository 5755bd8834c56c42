package com.daltevex.util.range;

/**
 * Bounds are not enforced against value or extent in the shown implementation.
 */
public interface MBoundedRangeModel {

    /** Returns the current value */
    public double getValue();

    /** Modifies the current value. */
    public void setValue(Object source, double value);

    /** Changes the both the value of the model and its extent as a bundled event. */
    public void setValueAndExtent(Object source, double value, double extent);

    /** Returns the extent of the model. */
    public double getExtent();

    /** Changes the extent. */
    public void setExtent(Object source, double extent);

    /** Returns the current minimum. */
    public double getMinimum();

    /** Returns the current maximum. */
    public double getMaximum();

    /** Modifies the minimum. */
    public void setMinimum(Object source, double min);

    /** Modifies the maximum. */
    public void setMaximum(Object source, double max);

    /** Modifies minimum and maximum. */
    public void setMinimumAndMaximum(Object source, double min, double max);

}
