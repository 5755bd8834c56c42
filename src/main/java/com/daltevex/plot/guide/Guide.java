package com.daltevex.plot.guide;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A strip beside a plot, such as an axis, that reports the thickness it needs.
 */
public abstract class Guide extends JComponent {

    public abstract double reserveSpace(Graphics2D g, Rectangle bounds);
}
