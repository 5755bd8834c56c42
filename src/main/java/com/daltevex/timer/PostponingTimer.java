/*
 * Runs a tick loop on the calling thread. Each pass claims the lock flag, waits out the delay on
 * scheduleMonitor, waits while mutexed is set, and then calls onTick on every listener. An aborted
 * wait is repeated for a full delay, which postpones the tick.
 */
package com.daltevex.timer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PostponingTimer implements Timer {
    /** The delay in milliseconds */
    private int delay;
    /**
     * Set by lock(); a later lock() blocks until another thread clears it and notifies
     * lockMonitor.
     */
    private boolean locked;
    private boolean aborted;
    private boolean scheduled;
    private boolean mutexed;
    private Object mutex = new Object();
    private Object lockMonitor = new Object();
    private Object scheduleMonitor = new Object();
    private boolean stopped;
    private List listeners = new ArrayList();

    @Override
    public void run() {
        // Reset so the same instance can run again after it has stopped.
        stopped = false;
        while (!stopped) {
            lock();
            // lock() sets stopped when interrupted, so the loop exits here before waiting for the
            // delay.
            if (stopped) break;
            awaitDelay();
            try {
                synchronized (mutex) {
                    while (mutexed) {
                        mutex.wait();
                    }
                }
                dispatch();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }

    private void awaitDelay() {
        try {
            synchronized (scheduleMonitor) {
                scheduled = true;
                while (scheduled) {
                    // With a delay of 0, Object.wait waits until notified rather than for zero
                    // milliseconds.
                    scheduleMonitor.wait(delay);

                    // Only a wait that was not aborted releases the mutex and ends scheduling; an
                    // aborted one clears the flag and waits another full delay.
                    if (!aborted) {
                        synchronized (mutex) {
                            mutexed = false;
                            mutex.notifyAll();
                            scheduled = false;
                        }
                    }

                    aborted = false;
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    private void lock() {
        synchronized (lockMonitor) {
            while (locked) {
                try {
                    lockMonitor.wait();
                } catch (Exception e) {
                    stopped = true;
                    // Re-asserts the interrupt status, which InterruptedException clears when
                    // thrown.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            locked = true;
        }
    }

    private void dispatch() {
        notifyListeners();
    }

    private void notifyListeners() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
            ((Timer.TimerListner) iterator.next()).onTick();
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("PostponingTimer{delay=").append(delay).append(", isLocked=").append(locked).append(", isAborted=").append(aborted).append(", isScheduled=").append(scheduled).append(", isMutexed=").append(mutexed).append(", stopped=").append(stopped).append('}').toString();
    }
}
