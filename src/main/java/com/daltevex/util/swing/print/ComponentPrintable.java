package com.daltevex.util.swing.print;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;

public class ComponentPrintable implements Printable {

    private Component component;

    public ComponentPrintable(Component component) {
        this.component = component;
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {

        if (pageIndex>0) {
            return NO_SUCH_PAGE;
        } else {

            Graphics2D g2d = (Graphics2D)g;

            g2d.translate(pf.getImageableX(), pf.getImageableY());
            g2d.scale(pf.getImageableWidth() / component.getSize().width, pf.getImageableHeight() / component.getSize().height);

            boolean isDoubleBuffered = disableDoubleBuffering(component);
            component.paint(g2d);
            restoreDoubleBuffering(component, isDoubleBuffered);


            return PAGE_EXISTS;
        }

    }

    /**
     * Turns off double-buffering for swing object to allow them to
     * print correctly.
     *
     * @param c The swing-object to have double-buffering disabled on.
     * @return True if double-buffering was in effect, false otherwise.
     */
    private boolean disableDoubleBuffering(Component c)
    {
        if(!(c instanceof JComponent)) {
            return false;
        }

        JComponent jc = (JComponent)c;
        boolean wasDoubleBuffered = jc.isDoubleBuffered();
        jc.setDoubleBuffered(false);

        return wasDoubleBuffered;
    }

    /**
     * Restores the double-buffering on a swing object that has previously
     * had double-buffering disabled.
     *
     * @param c The swing-object to have double-buffering re-enabled on.
     * @param wasDoubleBuffered True if the object should be double-buffered,
     *                          false otherwise.
     */
    private void restoreDoubleBuffering(Component c, boolean wasDoubleBuffered)
    {
        if(c instanceof JComponent) {
            ((JComponent)c).setDoubleBuffered(wasDoubleBuffered);
        }
    }
}
