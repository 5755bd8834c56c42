/*
 * Exposes an MBoundedRangeModel as a SingleSliderModel: the slider value is the model's value and
 * its bounds are the model's minimum and maximum, with this adapter passed as the change source.
 * Listeners are kept in a plain list and notified in insertion order.
 */
package com.daltevex.slider.adapter;

import com.daltevex.slider.single.SingleSliderEvent;
import com.daltevex.slider.single.SingleSliderListener;
import com.daltevex.slider.single.SingleSliderModel;
import com.daltevex.util.range.MBoundedRangeModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter between the SingleSliderModel interface and the MBoundedRangeModel interface.
 */

public class MBoundedRangeSingleSliderAdapter implements SingleSliderModel {

    /**
     * The model.
     */
    private MBoundedRangeModel model;

    /**
     * A list of SingleSliderListener.
     */
    private List listeners = new ArrayList();

    @Override
    public double getValue() {
        return model.getValue();
    }

    @Override
    public void setValue(final double value) {
        model.setValue(this, value);
    }


    @Override
    public double getLowerBound() {
        return model.getMinimum();
    }

    @Override
    public double getUpperBound() {
        return model.getMaximum();
    }


    private void fireSliderEvent(final SingleSliderEvent event) {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            SingleSliderListener l = (SingleSliderListener) it.next();
            l.valueChanged(event);
        }
    }

    /**
     * Static entry point so that other classes in this package can notify this adapter's listeners
     * of a value change without access to the private method.
     */
    static void fireSliderEvent(MBoundedRangeSingleSliderAdapter adapter, SingleSliderEvent event) {
        adapter.fireSliderEvent(event);
    }
}
