package com.daltevex.util.interpolation;

import java.util.Vector;

/**
 * Interpolates between two values over time.
 */
public class SimpleInterpolatorModel extends InterpolatorModel {
    /** Construcs an interpolator.
     * @param start The start value of the interpolation.
     * @param end The end value of the interpolation.
     * @param duration The duration of the interpolationin milliseconds.
     * @param interval The milliseconds between two updates.
     */
    public SimpleInterpolatorModel(double start, double end, long duration, long interval) {
        this.start    = start;
        this.end     = end;
        this.duration = duration;
        this.interval = interval;
        // Listeners are read from the worker thread while fireEvent runs.
        listeners     = new Vector();
        // The updates run at the lowest thread priority.
        this.setPriority(Thread.MIN_PRIORITY);
    }
    /**
     * Construcs an interpolator.
     * @param start The start value of the interpolation.
     * @param end The end value of the interpolation.
     * @param duration The duration of the interpolationin milliseconds.
     * @param interval The milliseconds between two updates.
     * @param listener The listener to be notified.
     */
    public SimpleInterpolatorModel(double start, double end, long duration, long interval, InterpolatorListener listener) {
        // This constructor also starts the thread, so the listener gets events with no further
        // call.
        this(start, end, duration, interval);
        addListener(listener);
        start();
    }
    /** Implementation of Thread.run() */
    @Override
    public void run() {
        // Made inside run, so the clock starts when the thread starts, and getValue before that
        // finds no interpolator.
        interpolator = new Interpolator(start, end, duration);
        do {
            try {
                // Sleeps before each event, so the first update comes one interval after start; an
                // interrupt just ends the wait early.
                sleep(interval);
            } catch (InterruptedException e) {}
            // At least one event is always sent, even when cancelled before the first wake.
            fireEvent(new InterpolatorEvent(this, this));
        } while (!interpolator.isFinished() && !cancelled);
    }
    /** Returns the current value of the model */
    @Override
    public double getValue() {
        // Asking for the value is what sets the finished flag, so the loop stops only once a
        // listener has read a value past the end.
        return interpolator.linearValue();
    }
    @Override
    public void cancel() {
        // Takes effect after the current sleep and event, since the loop checks it only at the
        // bottom.
        cancelled = true;
    }
    private volatile boolean cancelled = false;
    /** Adds a listener */
    public void addListener(InterpolatorListener listener) {
        listeners.addElement(listener);
    }
    private void fireEvent(InterpolatorEvent evt) {
        // Listeners are called on the worker thread, in the order they were added.
        for (int i = 0; i < listeners.size(); i++) {
            InterpolatorListener listener = (InterpolatorListener)listeners.elementAt(i);
            listener.handleEvent(evt);
        }
    }
    Interpolator interpolator;
    private double start;
    private double end;
    private long duration;
    private long interval;
    private Vector listeners;
}
