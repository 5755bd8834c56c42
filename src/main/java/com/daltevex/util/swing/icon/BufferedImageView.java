package com.daltevex.util.swing.icon;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * A panel that paints its image scaled to fit while keeping its aspect ratio, anchored at the top
 * left and blended using the alpha value; with no image, only the normal background is painted.
 */
public class BufferedImageView extends JPanel {
    private BufferedImage image;

    private float alpha = 1f;

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image != null) {
            Graphics2D g2 = (Graphics2D)g;

            Dimension size = getSize();

            // Taking the smaller of the two ratios fits both dimensions: for a 200x100 panel and a
            // 400x100 image, min(0.5, 1.0) = 0.5, so the image is drawn at 200x50.
            double scale = Math.min(size.getWidth() / image.getWidth(this), size.getHeight() / image.getHeight(this));

            // SRC_OVER with alpha 1 paints the image fully opaque; smaller values blend it with
            // the background painted beneath it.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
            g2.drawImage(image, 0, 0, (int)(image.getWidth(this)*scale), (int)(image.getHeight(this)*scale), this);
        }
    }

    public void setImage(BufferedImage image) {
        // No repaint is requested here, so the new image appears only the next time the panel is
        // painted.
        this.image = image;
    }
}
