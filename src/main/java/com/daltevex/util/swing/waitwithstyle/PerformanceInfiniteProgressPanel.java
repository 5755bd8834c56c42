/*
 * Paints twelve rounded bars in a ring around the component's centre, darkest at the current step
 * and fading behind it. A Swing timer firing every 1000 / 12 = 83 ms advances the step and
 * repaints, so the highlight goes round about once a second. start shows the panel and runs the
 * timer; stop halts the timer and hides the panel. The panel is non-opaque, so whatever lies
 * beneath it stays visible around the bars.
 */
package com.daltevex.util.swing.waitwithstyle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Infinite progress spinner: a ring of bars of which one after the other is highlighted while it runs.
 */
public class PerformanceInfiniteProgressPanel extends JComponent implements ActionListener {

    private static final int BARS = 12;

    private final Timer timer = new Timer(1000 / BARS, this);
    private int step;

    public PerformanceInfiniteProgressPanel() {
        setOpaque(false);
        setVisible(false);
    }

    public void start() {
        setVisible(true);
        timer.start();
    }

    public void stop() {
        timer.stop();
        setVisible(false);
    }

    public void actionPerformed(ActionEvent e) {
        step = (step + 1) % BARS;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Draws on a copy so the hint, translation and rotations do not leak into the caller's
        // graphics; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int radius = Math.min(getWidth(), getHeight()) / 4;
        g2.translate(getWidth() / 2, getHeight() / 2);
        for (int i = 0; i < BARS; i++) {
            // age counts how many steps ago bar i was highlighted: with step 3, bar 3 has age 0
            // and bar 4 has (3 - 4 + 12) % 12 = 11; adding BARS keeps the remainder non-negative.
            int age = (step - i + BARS) % BARS;
            // Alpha falls from 255 at age 0 to 255 - 11 * 200 / 12 = 255 - 183 = 72 at age 11, so
            // no bar vanishes entirely.
            g2.setColor(new Color(0, 0, 0, 255 - age * 200 / BARS));
            g2.fillRoundRect(radius / 2, -radius / 12, radius / 2, radius / 6, radius / 6, radius / 6);
            // After BARS turns of 2π / BARS the copy has rotated a full circle and bar 0 is back
            // where it started.
            g2.rotate(2 * Math.PI / BARS);
        }
        g2.dispose();
    }
}
