package com.daltevex.util.interpolation;

/** An interpolating model running in its own thread */
public abstract class InterpolatorModel extends Thread {
    /** Returns the value of the model */
    public abstract double getValue();
    /** Cancels further interpolation */
    public abstract void cancel();
}
