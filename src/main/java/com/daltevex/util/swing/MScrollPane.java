/*
 * Scroll pane that applies rendering hints from its model, skipping this when no model is set,
 * before its viewport, scrollbars and border paint.
 */
package com.daltevex.util.swing;

import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JScrollPane;

public class MScrollPane extends JScrollPane {

    private RenderingHintsModel renderingHints;

    public MScrollPane() {
    }

    @Override
    public void paint(Graphics graphics) {
        Graphics2D g2 = (Graphics2D) graphics;
        if (renderingHints != null) {
            g2.setRenderingHints(renderingHints.getHints());
        }
        super.paint(g2);
    }
}
