/*
 * Draws a single image as a button. paintFlat shows the whole image at the origin, with a red
 * outline while the mouse is inside. paintRaised ignores the mouse and draws the area inside the
 * insets shifted one pixel down and right, inside a gray frame.
 */
package com.daltevex.button;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * An image button view.
 */
public final class ImageButtonView extends AbstractButtonView {

    public ImageButtonView(ButtonModel model, Image image, int leftInset, int rightInset, int topInset, int bottomInset) {
        super(model);
        this.image = image;
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
    }

    @Override
    protected void paintFlat(Graphics g, boolean mouseInside) {
        g.drawImage(image, 0, 0, this);
        if (mouseInside) {
            g.setColor(Color.red);
            g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
        }
    }

    @Override
    protected void paintRaised(Graphics g, boolean mouseInside) {
        final int sx = leftInset;
        final int ex = getSize().width - rightInset;
        final int sy = topInset;
        final int ey = getSize().height - bottomInset;
        final int dpx = 1;
        final int dpy = 1;
        // Copies the source rectangle (sx,sy)-(ex,ey) to the same rectangle offset by (1,1); with
        // insets of 2 in a 20x20 view, it copies (2,2)-(18,18) to (3,3)-(19,19).
        g.drawImage(image, sx + dpx, sy + dpy, ex + dpx, ey + dpy, sx, sy, ex, ey, this);
        g.setColor(Color.gray);
        // The frame starts at (sx,sy), one pixel outside the shifted image, and spans the copy
        // plus one, so it encloses the image with no overlap.
        g.drawRect(sx + dpx - 1, sy + dpy - 1, ex - sx + 1, ey - sy + 1);
    }

    @Override
    public Dimension getPreferredSize() {
        // getWidth and getHeight return -1 while the image is still loading, so until then each
        // dimension is one less than the sum of its insets.
        return new Dimension(image.getWidth(this) + leftInset + rightInset, image.getHeight(this) + topInset + bottomInset);
    }

    private Image image;
    private int leftInset;
    private int rightInset;
    private int topInset;
    private int bottomInset;
}
