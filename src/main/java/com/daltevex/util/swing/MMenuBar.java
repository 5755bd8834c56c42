/*
 * Menu bar whose hints model, given at construction and never replaced, is applied on every paint;
 * paint has no null check, so the model passed in must be non-null.
 */
package com.daltevex.util.swing;

import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JMenuBar;

public class MMenuBar extends JMenuBar {

    private final RenderingHintsModel renderingHints;

    public MMenuBar(RenderingHintsModel hints) {
        this.renderingHints = hints;
    }

    @Override
    public void paint(Graphics graphics) {
        Graphics2D g2 = (Graphics2D) graphics;
        g2.setRenderingHints(renderingHints.getHints());
        super.paint(g2);
    }
}
