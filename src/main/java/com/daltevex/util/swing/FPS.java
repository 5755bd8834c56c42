package com.daltevex.util.swing;

/**
 * Frames-per-second meter: each call of {@link #toString()} counts as one painted frame and
 * returns the rate measured over the last full second, e.g. "25 fps".
 */
public class FPS {

    private long secondStart = System.currentTimeMillis();
    private int frames;
    private int rate;

    @Override
    public String toString() {
        long now = System.currentTimeMillis();
        frames++;
        if (now - secondStart >= 1000) {
            rate = (int) (frames * 1000 / (now - secondStart));
            frames = 0;
            secondStart = now;
        }
        return rate + " fps";
    }
}
