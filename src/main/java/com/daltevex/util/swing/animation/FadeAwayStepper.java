/*
 * Computes each frame of a linear fade from alpha 1 to 0 over the starter's duration, timed from
 * when this object was created. Each tick passes the new alpha, or at the end the hide-and-remove
 * step, to a task that runs on the event dispatch thread, then stops the starter's timer once the
 * duration is reached.
 */
package com.daltevex.util.swing.animation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Performs the animation using alpha channel
 *
 */
class FadeAwayStepper implements ActionListener {
    final FadeAwayStarter outer;

    float startAlpha;
    float endAlpha;
    long startTime;

    FadeAwayStepper(FadeAwayStarter starter) {
        outer = starter;
        startAlpha = 1;
        endAlpha = 0;
        startTime = System.currentTimeMillis();
    }

    public void actionPerformed(ActionEvent e) {
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - startTime;
        // Linear interpolation: with duration 1000 and 300 ms elapsed, alpha is 1 + (0 - 1) * 300
        // / 1000 = 0.7.
        float alpha = startAlpha + (endAlpha - startAlpha) * elapsed / outer.duration;

        if (elapsed < outer.duration) {
            Runnable swingTask = new FadeAwayAlphaTask(this, alpha);
            if (SwingUtilities.isEventDispatchThread()) {
                swingTask.run();
            } else {
                SwingUtilities.invokeLater(swingTask);
            }
        } else {
            Runnable swingTask = new FadeAwayFinishTask(this);
            if (SwingUtilities.isEventDispatchThread()) {
                swingTask.run();
            } else {
                SwingUtilities.invokeLater(swingTask);
            }
            outer.stopTimer();
        }
    }

}
