/*
 * Prints one component on a single page, moving it to the page's imageable origin and scaling it
 * to the imageable area, either stretched separately on each axis or uniformly when keepAspect is
 * set.
 */
package com.daltevex.util.swing.print;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

public class JComponentPrintable implements Printable {

    private Component component;

    private boolean keepAspect;

    public JComponentPrintable(Component component, boolean keepAspect) {
        this.component = component;
        this.keepAspect = keepAspect;
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {

        if (pageIndex>0) {
            return NO_SUCH_PAGE;
        } else {

            Graphics2D g2d = (Graphics2D)g;

            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // Example: an imageable area of 450 by 650 and a component of 900 by 1000 give ratios
            // 0.5 and 0.65; with keepAspect both become 0.5, so the component fills the width and
            // 500 of the 650 height.
            double xRatio = pf.getImageableWidth() / component.getWidth();
            double yRatio = pf.getImageableHeight() / component.getHeight();
            if (keepAspect) {
                final double ratio = Math.min(xRatio, yRatio);
                xRatio = ratio;
                yRatio = ratio;
            }

            g2d.scale(xRatio, yRatio);

            component.printAll(g2d);


            return PAGE_EXISTS;
        }

    }
}
