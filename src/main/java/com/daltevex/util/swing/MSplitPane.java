/*
 * Split pane that sets the hints of its model on the graphics, without a null check, before
 * painting its child components.
 */
package com.daltevex.util.swing;

import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JSplitPane;

public class MSplitPane extends JSplitPane {

    private RenderingHintsModel renderingHints;

    public MSplitPane() {
    }

    @Override
    public void paintComponents(Graphics graphics) {
        Graphics2D g2 = (Graphics2D)graphics;
        g2.setRenderingHints(renderingHints.getHints());
        super.paintComponents(g2);
    }
}
