/*
 * Titled panel that, when a rendering-hints model is present, sets its hints on the graphics
 * before the title bar and content are painted.
 */
package com.daltevex.util.swing;

import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import org.jdesktop.swingx.JXTitledPanel;

public class MTitledPanel extends JXTitledPanel {

    private RenderingHintsModel renderingHints;

    public MTitledPanel() {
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
