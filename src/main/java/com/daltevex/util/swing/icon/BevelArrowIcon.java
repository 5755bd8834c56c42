package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * An 11 by 11 triangle with bevelled edges, pointing up (direction 1, ascending) or down (direction 0,
 * descending). Edges facing the upper left are light, the others shadow; a pressed
 * view swaps them, a raised view uses the stronger highlight and shadow.
 */
public class BevelArrowIcon implements Icon {

    private static final int SIZE = 11;

    private final boolean up;
    private final Color light;
    private final Color shadow;

    public BevelArrowIcon(int direction, boolean isRaisedView, boolean isPressedView) {
        this.up = direction == 1;
        final Color highlight = isRaisedView ? UIManager.getColor("controlLtHighlight") : UIManager.getColor("controlHighlight");
        final Color dark = isRaisedView ? UIManager.getColor("controlDkShadow") : UIManager.getColor("controlShadow");
        this.light = isPressedView ? dark : highlight;
        this.shadow = isPressedView ? highlight : dark;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        final int m = SIZE / 2;
        final int top = y + 2;
        final int bottom = y + SIZE - 3;
        if (up) {
            g.setColor(light);
            g.drawLine(x + m, top, x, bottom);
            g.setColor(shadow);
            g.drawLine(x + m, top, x + SIZE - 1, bottom);
            g.drawLine(x, bottom, x + SIZE - 1, bottom);
        } else {
            g.setColor(light);
            g.drawLine(x, top, x + SIZE - 1, top);
            g.drawLine(x, top, x + m, bottom);
            g.setColor(shadow);
            g.drawLine(x + SIZE - 1, top, x + m, bottom);
        }
    }

    public int getIconWidth() {
        return SIZE;
    }

    public int getIconHeight() {
        return SIZE;
    }
}
