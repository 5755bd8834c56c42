/*
 * Declares a runnable timer whose listeners receive ticks through onTick.
 */
package com.daltevex.timer;

public interface Timer extends Runnable {

    public interface TimerListner {
        public abstract void onTick();
    }
}
