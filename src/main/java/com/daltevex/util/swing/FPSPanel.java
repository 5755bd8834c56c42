/*
 * Draws the text of its meter object in red over the panel after the panel and its children have
 * painted, so the text stays on top.
 */
package com.daltevex.util.swing;

import java.awt.Color;
import java.awt.Graphics;

import org.jdesktop.swingx.JXPanel;

public class FPSPanel extends JXPanel {

    private FPS fpsMeter = new FPS();

    public FPSPanel() {

    }

    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);

        graphics.setColor(Color.red);
        graphics.drawString(fpsMeter.toString(), 0, 16);
    }

}
