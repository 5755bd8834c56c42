/*
 * Stand-in for Synthetica's arrow button painter (de.javasoft.plaf.synthetica.painter.ArrowButtonPainter), which
 * Maven Central does not serve: it paints through the painter of the installed Synth look and feel for the context.
 */
package de.javasoft.plaf.synthetica.painter;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

public class ArrowButtonPainter {
    private static final ArrowButtonPainter instance = new ArrowButtonPainter();

    public static ArrowButtonPainter getInstance() {
        return instance;
    }

    public void paintArrowButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getStyle().getPainter(context).paintArrowButtonBackground(context, g, x, y, w, h);
    }

    public void paintArrowButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getStyle().getPainter(context).paintArrowButtonBorder(context, g, x, y, w, h);
    }

    public void paintArrowButtonForeground(SynthContext context, Graphics g, int x, int y, int w, int h, int direction) {
        context.getStyle().getPainter(context).paintArrowButtonForeground(context, g, x, y, w, h, direction);
    }
}
