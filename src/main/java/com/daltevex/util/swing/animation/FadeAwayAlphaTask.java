package com.daltevex.util.swing.animation;

/**
 * Sets the alpha channel of a translucent component. This is done within the EDT.
 *
 */
class FadeAwayAlphaTask implements Runnable {
    final FadeAwayStepper owner;
    final float alpha;

    FadeAwayAlphaTask(FadeAwayStepper fadeAwayAnimator, float alpha) {
        this.owner = fadeAwayAnimator;
        this.alpha = alpha;
    }

    public void run() {
        if (owner.outer.target != null) {
            owner.outer.target.setAlpha(alpha);
        }
    }

}
