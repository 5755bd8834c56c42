/*
 * Paints one image scaled to fit inside the insets with its aspect ratio kept, placed by the two
 * alignment fields, and prints it scaled to a single page. Painting derives a uniform scale, then
 * the target size and position, and reuses a cached scaled copy while the target size holds. With
 * no image, nothing is painted, preferred size comes from the superclass and printing reports no
 * page.
 */
package com.daltevex.util.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class ImagePanel extends JComponent implements Printable, SwingConstants {

    private Image image;
    private int verticalAlignment;
    private int horizontalAlignment;
    /**
     * Cached copy of image at the last painted size; it is rebuilt only when the target width or
     * height differs.
     */
    private Image scaledImage = null;

    /**
     * Creates a new instance of ImagePanel
     */
    public ImagePanel() {
        this.verticalAlignment = CENTER;
        this.horizontalAlignment = CENTER;
    }

    @Override
    public Dimension getMinimumSize() {
        // A zero minimum lets layouts shrink the panel; painting then scales the image to fit.
        return new Dimension(0, 0);
    }

    @Override
    public Dimension getPreferredSize() {
        if (image == null) {
            return super.getPreferredSize();
        }

        return new Dimension(image.getWidth(this), image.getHeight(this));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

        // don't paint anything if there is no image
        if (image == null) {
            return;
        }

        Insets insets = getInsets();
        int offsetX = insets.left;
        int offsetY = insets.top;

        int width = getWidth() - insets.left - insets.right;
        int height = getHeight() - insets.top - insets.bottom;
        int imageWidth = image.getWidth(null);
        int imageHeight = image.getHeight(null);

        // scale to maximum size
        double scale = Math.min((double) width / imageWidth, (double) height / imageHeight);

        // Taking the smaller axis ratio keeps the whole image visible: a 200x100 area and a
        // 400x100 image give min(0.5, 1.0) = 0.5, hence 200x50.
        int resultWidth = (int) Math.round(scale * imageWidth);
        int resultHeight = (int) Math.round(scale * imageHeight);
        // Centering is the default; LEFT or RIGHT override it. In the example above, vertical
        // centering gives y = (100 - 50) / 2 = 25.
        int resultX = offsetX + (width - resultWidth) / 2;
        if (horizontalAlignment == LEFT) {
            resultX = offsetX;
        } else if (horizontalAlignment == RIGHT) {
            resultX = offsetX + width - resultWidth;
        }

        int resultY = offsetY + (height - resultHeight) / 2;
        if (verticalAlignment == TOP) {
            resultY = offsetY;
        } else if (verticalAlignment == BOTTOM) {
            resultY = offsetY + height - resultHeight;
        }

        // A target size of zero, e.g. when the insets take all the room, skips drawing and leaves
        // the cache as it was.
        if (resultWidth > 0 && resultHeight > 0) {
            if (scaledImage == null || scaledImage.getWidth(null) != resultWidth || scaledImage.getHeight(null) != resultHeight) {
                scaledImage = image.getScaledInstance(resultWidth, resultHeight, Image.SCALE_SMOOTH);
            }

            g.drawImage(scaledImage, resultX, resultY, null);
        }
    }

    /**
     * Printable interface
     */
    @Override
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        // Only page index 0 exists, so a print job produces exactly one page.
        if (pageIndex > 0 || image == null) {
            return Printable.NO_SUCH_PAGE;
        }

        double borderWidth = pageFormat.getImageableWidth();
        double borderHeight = pageFormat.getImageableHeight();
        int imageWidth = image.getWidth(null);
        int imageHeight = image.getHeight(null);
        double scale = Math.min(borderWidth / imageWidth, borderHeight / imageHeight);
        // Print size uses truncating casts rather than rounding; e.g. a 468x648 imageable area and
        // a 936x648 image give scale 0.5, a 468x324 result and offsets 0 and 162.
        int imageResultWidth = (int) (scale * imageWidth);
        int imageResultHeight = (int) (scale * imageHeight);
        int imageOffsetX = (int) ((borderWidth - imageResultWidth) / 2);
        int imageOffsetY = (int) ((borderHeight - imageResultHeight) / 2);
        g.drawImage(image, imageOffsetX, imageOffsetY, imageOffsetX + imageResultWidth, imageOffsetY + imageResultHeight, 0, 0, imageWidth, imageHeight, null);
        return Printable.PAGE_EXISTS;
    }

}
