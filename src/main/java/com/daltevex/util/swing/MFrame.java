/*
 * Frame that applies the model's rendering hints, when present, before painting its child
 * components, and stops its loading panel, if one is set, when the frame is finalized.
 */
package com.daltevex.util.swing;

import com.daltevex.util.java2d.RenderingHintsModel;
import com.daltevex.util.swing.waitwithstyle.PerformanceInfiniteProgressPanel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JFrame;

public class MFrame extends JFrame {

    private RenderingHintsModel renderingHints;
    Action closeAction;
    private PerformanceInfiniteProgressPanel loadingPanel;

    public MFrame() {

    }

    @Override
    public void paintComponents(Graphics graphics) {
        Graphics2D g2 = (Graphics2D) graphics;
        if (renderingHints != null) {
            g2.setRenderingHints(renderingHints.getHints());
        }
        super.paintComponents(graphics);
    }

    @Override
    protected void finalize() throws Throwable {
        System.gc();
        if (loadingPanel != null) {
            loadingPanel.stop();
        }
        super.finalize();
    }

}
