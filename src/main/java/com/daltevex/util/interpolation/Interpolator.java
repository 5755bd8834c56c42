package com.daltevex.util.interpolation;

import java.util.Date;

/**
 * Numerical interval interpolation.
 */
public final class Interpolator {
    private Date startTime;
    private double start;
    private double end;
    private long duration;

    /**
     * Creates an interpolator.
     *
     * @param duration The duration in milliseconds.
     */
    public Interpolator(double start, double end, long duration) {
        // Times are counted from construction, not from the first value query.
        this.start    = start;
        this.end     = end;
        this.duration = duration;
        // Cleared only here; once a value method has seen the duration pass, it stays set.
        finished = false;
        // Marks time zero; every value is measured against this instant.
        startTime = new Date();    
    }

    /** Returns the current interpolation value. */
    public double linearValue() {
        Date now = new Date();
        // The end value is returned only strictly after start plus duration, so at exactly that
        // instant the formula still runs and also gives end.
        if (now.getTime() > startTime.getTime() + duration) {
            finished = true;
            return end;
        }
        // Fraction of the duration elapsed, in [0, 1] here; e.g. 250 ms into 1000 ms gives 0.25,
        // so 0 to 10 yields 2.5.
        double t = (double)(now.getTime() - startTime.getTime()) / (double)duration;
        return start + t * (end - start);
    }

    /** Returns the current interpolation value, eased in and out with a cosine curve. */
    public double easedValue() {
        Date now = new Date();
        if (now.getTime() > startTime.getTime() + duration) {
            finished = true;
            return end;
        }
        // Same elapsed fraction as the linear form; the cosine curve below makes it start and end
        // slowly.
        double t = (double)(now.getTime() - startTime.getTime()) / (double)duration;
        // At t = 0 cos is 1, so the factor is 0 and start is returned; at t = 0.5 it is 0.5 and
        // the midpoint comes out; at t = 1 it is 1 and end comes out.
        return start + (1.0 - 0.5 * (Math.cos(t * Math.PI) + 1.0)) * (end - start);
    }

    /** Returns whether the interpolation has finished. */
    public boolean isFinished() {
        // Only becomes true after linearValue or easedValue has been called past the end time.
        return finished;
    }

    private boolean finished = false;
}
