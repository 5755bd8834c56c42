package com.daltevex.helper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class SwingHelper {

    /**
     * Gives <code>c</code> its preferred size and centers it in <code>parent</code>.
     */
    public static void center(Container parent, Component c) {
        Dimension size = c.getPreferredSize();
        c.setBounds((parent.getWidth() - size.width) / 2, (parent.getHeight() - size.height) / 2, size.width, size.height);
    }

    /**
     * Makes <code>c</code> cover <code>parent</code>.
     */
    public static void fitBounds(Container parent, Component c) {
        c.setBounds(0, 0, parent.getWidth(), parent.getHeight());
    }

    /**
     * Returns the layered pane of the root pane holding <code>c</code> or <code>null</code> if there is none.
     */
    public static JLayeredPane getLayeredPane(Component c) {
        JRootPane rootPane = SwingUtilities.getRootPane(c);
        return rootPane != null ? rootPane.getLayeredPane() : null;
    }

    /**
     * Converts the screen location (x, y) to the coordinates of <code>parent</code>.
     */
    public static Point convertPointFromScreen(Component parent, int x, int y) {
        Point point = new Point(x, y);
        SwingUtilities.convertPointFromScreen(point, parent);
        return point;
    }
}
