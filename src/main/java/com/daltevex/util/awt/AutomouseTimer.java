package com.daltevex.util.awt;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Automouse object for scroll bars and buttons.
 */
public class AutomouseTimer extends Thread {

    /**
     * Listens to the clickevents.
     */
    private MouseListener listener;

    /**
     * The event for which the source of clicks has been initiated.
     */
    private MouseEvent event;

    /**
     * Time in milliseconds to wait until the first click event fires.
     */
    private int initialDelay;

    /**
     * Time in milliseconds to wait between every following click event.
     */
    private int repeatDelay;

    /**
     * True once the automouse sequence has been stopped.
     */
    private boolean stopped;


    @Override
    public void run() {
        if (Thread.currentThread() == this) {
            try {
                sleep(initialDelay);
                firePress();
            } catch (InterruptedException e) {
                stopped = true;
            }
            while (!stopped) {
                try {
                    sleep(repeatDelay);
                    firePress();
                } catch (InterruptedException e) {
                    stopped = true;
                }
            }
        }
    }

    public void firePress() {
        if (!stopped) {
            listener.mousePressed(event);
        }
    }
}
