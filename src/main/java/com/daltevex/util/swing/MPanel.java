/*
 * Panel that can be drawn partly transparent: setAlpha stores a fraction from 0 to 1, and paint
 * draws the whole panel through a SRC_OVER alpha composite while it is below 1. Opacity is
 * switched off while translucent and restored afterwards, and hints from a model are applied first
 * if one is present.
 */
package com.daltevex.util.swing;

import com.daltevex.util.java2d.RenderingHintsEvent;
import com.daltevex.util.java2d.RenderingHintsListener;
import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MPanel extends JPanel implements Translucent {

    private RenderingHintsModel renderingHints;

    /** current alpha value */
    private float alpha = 1;
    /**
     * Opacity held before alpha first dropped below 1, used to restore it when alpha returns to 1.
     */
    private boolean wasOpaque;

    private final RenderingHintsListener repaintListener
            = new RenderingHintsListener() {
        public void hintsChanged(RenderingHintsEvent e) {
            repaint();
        }
    };

    public MPanel() {
    }

    @Override
    public void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            assert alpha >= 0 && alpha <= 1;

            float oldAlpha = this.alpha;
            this.alpha = alpha;
            // E.g. an opaque panel set to 0.5 saves wasOpaque = true and turns opacity off; 0.3
            // then changes nothing more; 1 turns opacity back on.
            if (alpha < 1) {
                if (oldAlpha == 1) {
                    wasOpaque = isOpaque();
                    setOpaque(false);
                }
            } else if (alpha == 1 && wasOpaque) {
                setOpaque(true);
            }

            firePropertyChange("alpha", oldAlpha, alpha);

            repaint();
        }
    }

    public float getAlpha() {
        return alpha;
    }

    @Override
    public JComponent getComponent() {
        return this;
    }

    @Override
    public void paint(Graphics graphics) {
        Graphics2D g2 = (Graphics2D)graphics;
        if (renderingHints != null) {
            g2.setRenderingHints(renderingHints.getHints());
        }

        if (alpha != 1) {
            Graphics2D g2D = (Graphics2D)graphics;
            // The old composite is restored after painting so that later drawing on the same
            // graphics is not faded.
            Composite composite = g2D.getComposite();
            g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getAlpha()));
            super.paint(g2D);
            g2D.setComposite(composite);
        } else {
            super.paint(graphics);
        }
    }

}
