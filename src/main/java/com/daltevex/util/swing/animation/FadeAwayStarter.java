/*
 * Delayed trigger of a fade: when fired, it starts a repeating 30 ms timer driving a new
 * FadeAwayStepper, which calls stopTimer once the fade duration has elapsed.
 */
package com.daltevex.util.swing.animation;

import com.daltevex.util.swing.Translucent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Starts the Fade Away Animator Timer once
 *
 */
class FadeAwayStarter implements ActionListener {
    final long duration;
    final Translucent target;

    private Timer timer;

    FadeAwayStarter(long duration, Translucent target) {
        this.duration = duration;
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        timer = new Timer(30, new FadeAwayStepper(this));
        timer.setRepeats(true);
        timer.setCoalesce(true);
        timer.start();
    }

    /**
     * Only usable after actionPerformed has created the timer, since the timer field is null
     * before then.
     */
    public void stopTimer() {
        timer.setRepeats(false);
        timer.stop();
    }

}
