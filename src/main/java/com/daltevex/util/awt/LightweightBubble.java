package com.daltevex.util.awt;

import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Bubble that paints a line of text over its background.
 */
public class LightweightBubble extends JComponent {

    /**
     * Current composite.
     */
    private AlphaComposite composite;

    private final RenderingHintsModel renderingHints;

    /**
     * Text to be painted.
     */
    private String text;

    /**
     * Creates a lightweight bubble with the given text.
     *
     * @param text the bubble's default text
     */
    public LightweightBubble(String text, RenderingHintsModel renderingHints) {
        composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f);
        this.text = text;
        this.setFocusable(false);
        this.renderingHints = renderingHints;
    }

    /**
     * Sets a new composite for the bubble background.
     *
     * @param composite the new composite for the bubble background
     */
    public void setComposite(AlphaComposite composite) {
        this.composite = composite;
        this.repaint();
    }

    /**
     * Gets this bubble's preferred size
     *
     * @return this bubble's preferred size
     */
    @Override
    public Dimension getPreferredSize() {
        FontMetrics fontMetrics = getFontMetrics(getFont());
        Dimension dimension;
        if (text != null) {
            dimension = new Dimension(fontMetrics.stringWidth(text) + 2, fontMetrics.getHeight());
        } else {
            dimension = new Dimension(0, fontMetrics.getHeight());
        }

        return dimension;
    }

    /**
     * Paints the bubble.
     *
     * @param graphics the Graphics context to use
     */
    @Override
    public void paintComponent(Graphics graphics) {
        Graphics2D g2 = (Graphics2D) graphics;
        g2.setRenderingHints(renderingHints.getHints());
        paintBubble(g2, true);
    }

    /**
     * Prints the bubble.
     *
     * @param graphics the Graphics context to use
     */
    @Override
    protected void printComponent(Graphics graphics) {
        Graphics2D g2 = (Graphics2D) graphics;
        paintBubble(g2, false);
    }

    /**
     * Paint the bubble
     *
     * @param g2 The Graphics2D to paint
     */
    public void paintBubble(Graphics2D g2, boolean alpha) {
        FontMetrics fontMetrics = g2.getFontMetrics();
        Composite oldComposite = g2.getComposite();
        if (alpha) {
            g2.setComposite(composite);
        }
        g2.setColor(getBackground());
        int x = 1;
        int y = fontMetrics.getAscent();
        g2.fillRect(0, 0, getWidth(), getHeight());
        if (alpha) {
            g2.setComposite(oldComposite);
        }
        g2.setColor(getForeground());
        if (text != null) {
            g2.drawString(text, x, y);
        }
    }

    /**
     * Sets the text of the bubble.
     *
     * @param text of the bubble
     */
    public void setText(String text) {
        this.text = text;
        repaint();
    }

    /**
     * Updates the UI.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        setFont(UIManager.getFont("Tree.font"));
    }
}
