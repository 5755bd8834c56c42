/*
 * Runs an action that moves a range model from its current range to a fixed target range over a
 * short animation instead of jumping. Each trigger cancels and joins any running animation,
 * captures the model's current start and end, then starts a low-priority thread. That thread
 * blends start and end toward the targets by an eased factor and posts each intermediate range to
 * the Swing event thread. The target is only written exactly once the interpolator finishes
 * without cancellation.
 */
package com.daltevex.slider.action;

import com.daltevex.util.interpolation.Interpolator;
import com.daltevex.util.range.MBoundedRangeModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Zoom action that smoothly interpolates to the given range instead of simply jumping to it.
 */

public final class SmoothMacroZoomAction extends AbstractAction {

    /**
     * The range model
     */
    MBoundedRangeModel rangeModel;

    /**
     * Interpolation thread
     */
    private InterpolatorThread interpolator;

    /**
     * Lock
     */
    Object lock;

    private double targetStart;

    private double targetEnd;

    /**
     * Animates <code>rangeModel</code> to the range from <code>targetStart</code> to <code>targetEnd</code>.
     */
    public SmoothMacroZoomAction(String name, MBoundedRangeModel rangeModel, double targetStart, double targetEnd) {
        super(name);
        this.rangeModel = rangeModel;
        this.targetStart = targetStart;
        this.targetEnd = targetEnd;
        lock = new Object();
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        animateTo(targetStart, targetEnd);
    }

    /**
     * Animation thread.
     */
    public abstract static class InterpolatorThread extends Thread {

        public abstract void cancel();
    }

    private void animateTo(final double targetLow, final double targetHigh) {
        // Waiting for the old thread to end ensures at most one animation keeps posting ranges, so
        // the two cannot interleave.
        if ((interpolator != null) && interpolator.isAlive()) {
            interpolator.cancel();
            try {
                interpolator.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The start range is read once here, so the blend is always from where the model stood
        // when the action fired.
        final double startLow = rangeModel.getValue();
        final double startHigh = startLow + rangeModel.getExtent();

        interpolator =
                new InterpolatorThread() {
                    private volatile boolean cancelled = false;

                    @Override
                    public void run() {

                        Interpolator valueInterpolator = new Interpolator(0, 1, 1000L);

                        do {
                            // t runs from 0 to 1 on the interpolator's eased curve; with a start
                            // of 0..100, a target of 20..40 and t = 0.5, the posted range is
                            // 10..70.
                            final double t = valueInterpolator.easedValue();
                            synchronized (lock) {
                                double low = startLow + t * (targetLow - startLow);
                                double high = startHigh + t * (targetHigh - startHigh);
                                applyRange(low, high);
                            }

                        } while ((!valueInterpolator.isFinished()) && (!cancelled));
                        // The last eased sample may fall short of 1, so the exact target is
                        // applied explicitly, but only when the animation was not cancelled, so a
                        // newer animation is not overwritten.
                        if (!cancelled) {
                            applyRange(targetLow, targetHigh);
                        }
                    }

                    @Override
                    public void cancel() {
                        // The volatile flag is read by the loop on the animation thread, so a
                        // cancel from another thread stops it after the current step.
                        cancelled = true;
                    }
                };
        interpolator.setPriority(Thread.MIN_PRIORITY);
        interpolator.start();
    }

    /**
     * Converts an end value into the extent the model expects and applies it later on the Swing
     * event thread, because the animation thread must not touch the model directly.
     */
    final void applyRange(final double start, final double end) {
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        rangeModel.setValueAndExtent(this, start, end - start);
                    }
                });
    }
}
