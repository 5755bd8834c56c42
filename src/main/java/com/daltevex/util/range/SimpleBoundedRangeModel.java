/*
 * Stores a value, extent, minimum and maximum. Whenever a setter actually changes something, it
 * notifies listeners, unless updateValueAndExtent is told not to fire. Value and extent changes
 * raise ValueExtent events, bound changes raise MinMax events, and every event carries the value
 * held just before the call. Listeners sit in a copy-on-write list, so each notification runs over
 * a snapshot. A nested wrapper holds a listener weakly and unregisters itself once that listener
 * is gone.
 */
package com.daltevex.util.range;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.ref.WeakReference;

public class SimpleBoundedRangeModel implements MBoundedRangeModel {

    /**
     * No setter keeps value within minimum and maximum or keeps extent non-negative; each stores
     * exactly what it receives.
     */
    private double value;
    private double extent;
    private double minimum;
    private double maximum;

    /**
     * Copy-on-write lets listeners remove themselves during fireEvent without breaking the
     * iteration.
     */
    private final List   listeners;

    public SimpleBoundedRangeModel(double value, double extent, double minimum, double maximum) {
        this.value   = value;
        this.extent  = extent;
        this.minimum = minimum;
        this.maximum = maximum;
        this.listeners = new CopyOnWriteArrayList();
    }

    /** Returns the current value */
    public double getValue() {
        return value;
    }
    /** Modifies the current value. */
    public void setValue(Object source, double value) {
        // Equal values fire nothing. The test is exact, so setting NaN over NaN still counts as a
        // change and fires.
        if (this.value != value) {
            double previousValue = this.value;
            this.value     = value;
            fireEvent(new MBoundedRangeEvent(source, this, MBoundedRangeEvent.What.ValueExtent, previousValue));
        }
    }
    /** Changes the both the value of the model and its extent as a bundled event. */
    public void setValueAndExtent(Object source, double value, double extent) {
        updateValueAndExtent(source, value, extent, true);
    }
    /**
     * Passing fire=false updates silently. Example: with value 2 and extent 1, calling (2, 3,
     * true) changes only the extent and fires ValueExtent with previousValue 2.
     */
    public void updateValueAndExtent(Object source, double value, double extent, boolean fire) {
        if (this.value != value || this.extent!=extent) {
            double previousValue = this.value;
            this.value     = value;
            this.extent    = extent;
            if (fire) {
                fireEvent(new MBoundedRangeEvent(source, this, MBoundedRangeEvent.What.ValueExtent, previousValue));
            }
        }
    }
    /** Returns the extent of the model. */
    public double getExtent() {
        return extent;
    }
    /** Changes the extent. */
    public void setExtent(Object source, double extent) {
        if (this.extent != extent) {
            // The event carries the current value rather than the old extent, so listeners cannot
            // recover the earlier extent from it.
            double previousValue = this.value;
            this.extent    = extent;
            fireEvent(new MBoundedRangeEvent(source, this, MBoundedRangeEvent.What.ValueExtent, previousValue));
        }
    }

    /** Returns the current minimum. */
    public double getMinimum() {
        return minimum;
    }
    /** Returns the current maximum. */
    public double getMaximum() {
        return maximum;
    }

    /** Modifies minimum and maximum. */
    public void setMinimumAndMaximum(Object source, double min, double max) {
        // Both bounds are stored before the single MinMax event, so listeners never see a
        // half-updated range.
        if (minimum != min || maximum != max) {
            double previousValue = this.value;
            minimum = min;
            maximum = max;
            fireEvent(new MBoundedRangeEvent(source, this, MBoundedRangeEvent.What.MinMax, previousValue));
        }
    }
    /** Modifies the minimum. */
    public void setMinimum(Object source, double min) {
        if (minimum != min) {
            // For bound changes, previousValue equals the current value, since the value itself
            // does not change here.
            double previousValue = this.value;
            minimum = min;
            fireEvent(new MBoundedRangeEvent(source, this, MBoundedRangeEvent.What.MinMax, previousValue));
        }
    }

    /** Modifies the maximum. */
    public void setMaximum(Object source, double max) {
        if (maximum != max) {
            double previousValue = this.value;
            maximum = max;
            fireEvent(new MBoundedRangeEvent(source, this, MBoundedRangeEvent.What.MinMax, previousValue));
        }
    }

    /** Removes a listener */
    public void removeListener(MBoundedRangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
    /** Fires an event to all listeners */
    private void fireEvent(MBoundedRangeEvent e) {
        // Runs over the snapshot taken when the loop starts, so removals made during notification
        // take effect from the next event.
        for (Object listener1 : listeners) {
            ((MBoundedRangeListener)listener1).onRangeChanged(e);
        }
    }
    /**
     * The new model gets the same four numbers but an empty listener list.
     */
    public MBoundedRangeModel copy() {
        return new SimpleBoundedRangeModel(value, extent, minimum, maximum);
    }
    @Override
    public String toString() {
        return getClass().getName()+"[minimum="+minimum+",maximum="+maximum+",value="+value+",extent="+extent+"]";
    }
    @Override
    public Object clone() {
        // Delegates to copy instead of super.clone, so the clone shares no listeners.
        return copy();
    }

    /**
     * Forwards events to a weakly held listener. The first event after that listener is collected
     * removes this wrapper from its owner.
     */
    static class WeakMBoundedRangeListener implements MBoundedRangeListener {
        private WeakReference listenerRef;
        SimpleBoundedRangeModel owner;
        WeakMBoundedRangeListener(SimpleBoundedRangeModel owner, MBoundedRangeListener listener) {
            this.owner = owner;
            this.listenerRef = new WeakReference(listener);
        }
        @Override
        public void onRangeChanged(MBoundedRangeEvent e) {
            MBoundedRangeListener listener = (MBoundedRangeListener)listenerRef.get();
            if (listener != null) {
                listener.onRangeChanged(e);
            } else {
                // Safe to call from inside fireEvent, because the ongoing iteration continues over
                // its snapshot.
                owner.removeListener(this);
            }
        }
    }
}
