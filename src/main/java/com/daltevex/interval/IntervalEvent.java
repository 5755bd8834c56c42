/*
 * Snapshot of an interval's start, end and extent. The old values are fixed at construction and
 * the new ones are filled in later by setNewValues, so an event can be created before a change and
 * completed after it.
 */
package com.daltevex.interval;

/**
 * The values of an interval before and after a change.
 */
public class IntervalEvent {
    private final double oldStart;
    private final double oldEnd;
    private final double oldExtent;
    /**
     * The new values stay 0.0 until setNewValues is called.
     */
    private double newStart;
    private double newEnd;
    private double newExtent;

    public IntervalEvent(double oldStart, double oldEnd, double oldExtent) {
        this.oldStart = oldStart;
        this.oldEnd = oldEnd;
        this.oldExtent = oldExtent;
    }

    public void setNewValues(double start, double end, double extent) {
        this.newStart = start;
        this.newEnd = end;
        this.newExtent = extent;
    }

    public double getOldStart() {
        return oldStart;
    }

    public double getOldEnd() {
        return oldEnd;
    }

    public double getOldExtent() {
        return oldExtent;
    }

    public double getNewStart() {
        return newStart;
    }

    public double getNewEnd() {
        return newEnd;
    }

    public double getNewExtent() {
        return newExtent;
    }

    /**
     * The extents are left out of the text.
     */
    public String toString() {
        return "IntervalEvent{old=" + oldStart + ".." + oldEnd + ", new=" + newStart + ".." + newEnd + '}';
    }
}
