package com.daltevex.util.awt;

import com.daltevex.util.logging.Logging;

import java.awt.Component;

/**
 * Puts repaint requests on hold until no repaint requests were incident within a set period of time. Resumes
 * the given component with a final repaint after the timeout period is up.
 */
public class RepaintScheduler extends Thread {

    private Component component;

    /**
     * Time to delay the repaint after the last repaint request.
     */
    private int delay;

    /**
     * True while the scheduler is busy.
     */
    private boolean busy;

    /**
     * True if a wake-up was requested during the delay.
     */
    private boolean wakeRequested;

    /**
     * True if the scheduler is in a wait() state.
     */
    private boolean waiting;

    /**
     * True if the scheduler currently blocks the repaint.
     */
    private boolean suspended;


    private Object suspendLock = new Object();

    private Object busyLock = new Object();

    private Object delayLock = new Object();

    public RepaintScheduler(Component component, int delay) {
        this.component = component;
        this.delay = delay;
    }

    @Override
    public void run() {
        if (Thread.currentThread() == this) {
            while (true) {
                acquireBusy();
                waitForDelay();
                try {
                    synchronized (suspendLock) {
                        while (suspended) {
                            suspendLock.wait();
                        }
                    }
                    repaintComponent();
                } catch (Exception e) {
                    Logging.getInstance().handleException(e);
                }
                synchronized (busyLock) {
                    busy = false;
                    busyLock.notifyAll();
                }
            }
        }
    }

    private void waitForDelay() {
        try {
            synchronized (delayLock) {
                waiting = true;
                while (waiting) {
                    delayLock.wait(delay);
                    if (!wakeRequested) {
                        synchronized (suspendLock) {
                            suspended = false;
                            suspendLock.notifyAll();
                            waiting = false;
                        }
                    } else {
                        wakeRequested = false;
                    }
                }
            }
        } catch (Exception e) {
            Logging.getInstance().handleException(e);
        }
    }

    private void acquireBusy() {
        synchronized (busyLock) {
            while (busy) {
                try {
                    busyLock.wait();
                } catch (Exception e) {
                }
            }
            busy = true;
        }
    }

    private void repaintComponent() {
        component.repaint();
    }



}
