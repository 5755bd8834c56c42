package com.daltevex.util.swing.animation;

import com.daltevex.util.swing.Translucent;

import javax.swing.Timer;

/**
 * Fades any component that implements Translucent interface away.
 *
 */
public class FadeAwayTimer extends Timer {

    /**
     * Creates a new fade-away timer for the specified translucent UI component.
     * @param delay milliseconds to wait before starting the alpha transition from 1 to zero
     * @param duration milliseconds taken by the complete transition
     * @param translucent translucent graphical component
     */
    public FadeAwayTimer(int delay, long duration, Translucent translucent) {
        super(delay, new FadeAwayStarter(duration, translucent));
        setRepeats(false);
    }
}
