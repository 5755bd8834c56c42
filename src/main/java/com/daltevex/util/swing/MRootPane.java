/*
 * Root pane that sets its model's rendering hints on the graphics, with no null check, before
 * painting its child components.
 */
package com.daltevex.util.swing;

import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JRootPane;

public class MRootPane extends JRootPane {

    private RenderingHintsModel renderingHints;

    public MRootPane() {
    }

    @Override
    public void paintComponents(Graphics graphics) {
        Graphics2D g2 = (Graphics2D) graphics;
        g2.setRenderingHints(renderingHints.getHints());
        super.paintComponents(g2);
    }
}
