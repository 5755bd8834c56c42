/*
 * Holds a mutable interval as three doubles that its setters keep consistent, and notifies
 * listeners after each real change. Each setter snapshots the old values into an IntervalEvent,
 * applies the change, fills in the new values and then fires, so listeners see both states.
 * Setting a value equal to the current one fires nothing.
 */
package com.daltevex.interval;

/**
 * A closed interval.
 */
public class ClosedInterval extends AbstractMutableInterval {
    /**
     * The start of the interval.
     */
    double start;

    /**
     * The end of the interval.
     */
    double end;

    /**
     * The extent of the interval.
     */
    double extent;

    /**
     * The end stays fixed and the extent follows; with start 2 and end 7, setStart(4) gives extent
     * 3.
     */
    public void setStart(final double start) {
        if (this.start != start) {
            final IntervalEvent event = new IntervalEvent(this.start, this.end, this.extent);
            this.start = start;
            this.extent = this.end - this.start;

            event.setNewValues(this.start, this.end, this.extent);
            fireEvent(event);
        }
    }

    public void setEnd(final double end) {
        if (this.end != end) {
            final IntervalEvent event = new IntervalEvent(this.start, this.end, this.extent);
            this.end = end;
            this.extent = this.end - this.start;

            event.setNewValues(this.start, this.end, this.extent);
            fireEvent(event);
        }
    }

    /**
     * Here the start stays fixed and the end follows; with start 2, setExtent(10) gives end 12.
     */
    public void setExtent(final double extent) {
        if (this.extent != extent) {
            final IntervalEvent event = new IntervalEvent(this.start, this.end, this.extent);
            this.extent = extent;
            this.end = this.start + this.extent;

            event.setNewValues(this.start, this.end, this.extent);
            fireEvent(event);
        }
    }

    /**
     * Both inputs are applied before the end is derived, so listeners get one event rather than
     * two.
     */
    public void setInterval(final double start, final double extent) {
        if (this.start != start || this.extent != extent) {
            final IntervalEvent event = new IntervalEvent(this.start, this.end, this.extent);
            this.start = start;
            this.extent = extent;
            this.end = this.start + this.extent;

            event.setNewValues(this.start, this.end, this.extent);
            fireEvent(event);
        }
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public double getExtent() {
        return extent;
    }

    public String toString() {
        return "ClosedInterval{" +
                "start=" + start +
                ", end=" + end +
                ", extent=" + extent +
                '}';
    }
}
