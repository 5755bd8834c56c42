/*
 * Presents a double-valued MBoundedRangeModel as a Swing BoundedRangeModel by scaling every value
 * so that the model's full span covers 1000 integer units. Reads multiply by the scale and
 * truncate to int; writes divide by it and pass this adapter as the change source. While the value
 * is being adjusted, the last requested value is remembered and reapplied when adjusting ends.
 * Change listeners are kept in their own list and notified through fireStateChanged.
 */
package com.daltevex.slider.adapter;

import com.daltevex.util.range.MBoundedRangeModel;

import javax.swing.BoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class MBoundedRangeAdapter implements BoundedRangeModel {

    /**
     * The MBoundedRangeModel.
     */
    private MBoundedRangeModel model;

    /**
     * A list of the model's change listeners.
     */
    private EventListenerList listenerList = new EventListenerList();

    /**
     * Only one ChangeEvent is needed per model instance since the
     * event's only (read-only) state is the source property.  The source
     * of events generated here is always "this".
     */
    private ChangeEvent changeEvent = null;

    /**
     * Whether the value is currently being adjusted.
     */
    private boolean adjusting;

    /**
     * The last value set, applied to the model when adjusting stops.
     */
    private int pendingValue;

    public MBoundedRangeAdapter(final MBoundedRangeModel model) {
        this.model = model;
    }

    @Override
    public int getMinimum() {
        // Minimum and maximum are scaled, not offset, so with a model of 10..60 the scale is 20
        // and Swing sees 200..1200.
        return (int) (model.getMinimum() * getScale());
    }

    @Override
    public void setMinimum(final int n) {
        // The scale is taken from the current bounds before the new minimum is applied.
        model.setMinimum(this, n / getScale());
    }

    @Override
    public int getMaximum() {
        return (int) (model.getMaximum() * getScale());
    }

    @Override
    public void setMaximum(final int n) {
        model.setMaximum(this, n / getScale());
    }

    @Override
    public int getValue() {
        return (int) (model.getValue() * getScale());
    }

    /**
     * Static and initialized to true with no setter here, so as written every setValue reaches the
     * model even while adjusting.
     */
    private static boolean propagateWhileAdjusting = true;

    @Override
    public void setValue(final int n) {
        // Stored before any check, so the value requested most recently while dragging is the one
        // reapplied when adjusting stops.
        pendingValue = n;
        if (!adjusting || propagateWhileAdjusting) {
            // With a model of 0..50 the scale is 20, so an int of 500 becomes 25.0; results
            // outside the model's minimum or maximum are clamped to that bound.
            double newValue = n / getScale();
            if (newValue < model.getMinimum()) {
                newValue = model.getMinimum();
            }
            if (newValue > model.getMaximum()) {
                newValue = model.getMaximum();
            }
            model.setValue(this, newValue);
        }
    }

    @Override
    public void setValueIsAdjusting(final boolean b) {
        if (adjusting != b) {
            adjusting = b;
            // Reapplying only on the change from true to false means the final value always
            // reaches the model even if intermediate updates were held back.
            if (!adjusting) {
                setValue(pendingValue);
            }
        }
    }

    @Override
    public boolean getValueIsAdjusting() {
        return adjusting;
    }

    @Override
    public int getExtent() {
        return (int) (model.getExtent() * getScale());
    }

    @Override
    public void setExtent(final int n) {
        model.setExtent(this, n / getScale());
    }

    @Override
    public void setRangeProperties(int value, int extent, int min, int max, boolean adjusting) {
        // The bounds are set first so that value and extent are converted with the scale of the
        // new range.
        model.setMinimumAndMaximum(this, min / getScale(), max / getScale());
        setValue(value);
        setExtent(extent);
        setValueIsAdjusting(adjusting);
    }

    @Override
    public void addChangeListener(final ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
    }

    @Override
    public void removeChangeListener(final ChangeListener l) {
        listenerList.remove(ChangeListener.class, l);
    }

    private double getScale() {
        // 1000 divided by the model's span; a model of 0..50 gives 20 ints per model unit.
        return 1000d / (model.getMaximum() - model.getMinimum());
    }

    final void fireStateChanged() {
        Object[] listeners = listenerList.getListenerList();
        // EventListenerList stores pairs of class and listener, so the walk goes backwards two at
        // a time and creates the single shared event only when a ChangeListener is found.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ChangeListener.class) {
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + "[" + model + "]";
    }

}
