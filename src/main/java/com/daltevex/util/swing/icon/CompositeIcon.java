/*
 * Combines two icons into one: side by side for LEFT or RIGHT orientation, stacked for TOP or
 * BOTTOM, and overlaid for any other value such as CENTER. The size is the sum of the two along
 * the placing axis and the larger of the two across it; paintIcon takes that box, chooses which
 * icon comes first and lets paintAligned position each inside it. Both icons must be non-null
 * before the composite is sized or painted.
 */
package com.daltevex.util.swing.icon;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * Icon that binds two icons together.
 *
 */
public class CompositeIcon implements Icon, SwingConstants {

    Icon first;
    Icon second;
    int orientation;

    int horizontalAlignment;
    int verticalAlignment;

    public void paintIcon(Component c, Graphics g, int x, int y) {
        int w = getIconWidth();
        int h = getIconHeight();

        if (orientation == LEFT || orientation == RIGHT) {
            Icon b1 = first;
            // RIGHT and BOTTOM swap the order, so the second icon is painted first.
            Icon b2 = second; // second is the default.

            if (orientation == RIGHT) {
                b1 = second;
                b2 = first;
            }

            paintAligned(c, g, b1, x, y, w, h, LEFT, verticalAlignment);
            // The second icon is shifted by the first's width yet keeps the full box width with
            // LEFT alignment, so the icons just abut and only vertical alignment applies; first
            // 16x16 and second 8x12 centered vertically give a 24x16 box with the second at (x+16,
            // y+2).
            paintAligned(c, g, b2, x + b1.getIconWidth(), y, w, h, LEFT, verticalAlignment);

        } else if (orientation == TOP || orientation == BOTTOM) {
            Icon b1 = first;
            Icon b2 = second;

            if (orientation == BOTTOM) {
                b1 = second;
                b2 = first;
            }

            paintAligned(c, g, b1, x, y, w, h, horizontalAlignment, TOP);
            paintAligned(c, g, b2, x, y + b1.getIconHeight(), w, h, horizontalAlignment, TOP);

        } else {
            paintAligned(c, g, first, x, y, w, h, horizontalAlignment, verticalAlignment);
            paintAligned(c, g, second, x, y, w, h, horizontalAlignment, verticalAlignment);
        }


    }

    /**
     * Places i within the w by h box at (x, y); any alignment value other than the named ones
     * centers, e.g. box width 20 and icon width 8 centered give dx = x + 6.
     */
    void paintAligned(Component c, Graphics g, Icon i, int x, int y, int w, int h, int horizontalAlignment, int verticalAlignment) {
        int dx, dy;

        switch (horizontalAlignment) {
            case LEFT:
                dx = x;
                break;
            case RIGHT:
                dx = x + w - i.getIconWidth();
                break;
            case CENTER:
            default:
                dx = x + (w - i.getIconWidth()) / 2;
                break;
        }

        switch (verticalAlignment) {
            case TOP:
                dy = y;
                break;
            case BOTTOM:
                dy = y + h - i.getIconHeight();
                break;
            case CENTER:
            default:
                dy = y + (h - i.getIconHeight()) / 2;
                break;
        }

        i.paintIcon(c, g, dx, dy);

    }

    public int getIconWidth() {
        if (orientation == LEFT || orientation == RIGHT) {
            return first.getIconWidth() + second.getIconWidth();
        } else {
            return Math.max(first.getIconWidth(), second.getIconWidth());
        }
    }

    public int getIconHeight() {
        if (orientation == TOP || orientation == BOTTOM) {
            return first.getIconHeight() + second.getIconHeight();
        } else {
            return Math.max(first.getIconHeight(), second.getIconHeight());
        }
    }


}
