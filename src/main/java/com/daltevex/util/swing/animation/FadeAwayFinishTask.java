package com.daltevex.util.swing.animation;

import java.awt.Container;

/**
 * Removes the component from the parent and set it invisible. This is done within the EDT.
 *
 */
class FadeAwayFinishTask implements Runnable {
    final FadeAwayStepper outer;

    FadeAwayFinishTask(FadeAwayStepper fadeAwayAnimator) {
        this.outer = fadeAwayAnimator;
    }

    public void run() {
        if (outer.outer.target != null) {
            outer.outer.target.getComponent().setVisible(false);
            Container parent = outer.outer.target.getComponent().getParent();
            if (parent != null) {
                parent.remove(outer.outer.target.getComponent());
            }
        }
    }

}
