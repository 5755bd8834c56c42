/*
 * Lays out real Swing panels with the proportional layout managers and checks the bounds each
 * child gets. In the vertical manager, a child with a fixed constraint keeps its height and the
 * relative children share the rest. In the horizontal manager, a child with an aspect constraint
 * is sized from the panel's height, and the panel reports that laid-out size as both its minimum
 * and its preferred size.
 */
package com.daltevex.layoutmanager;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

import org.junit.Test;

public class VerticalProportionalLayoutManagerTest {

    @Test
    public void stacksFixedThenSharesTheRestByWeight() {
        JPanel panel = new JPanel(new VerticalProportionalLayoutManager());
        JPanel top = new JPanel();
        JPanel a = new JPanel();
        JPanel b = new JPanel();
        panel.add(top, new FixedProportionalConstraint(20, 0, 0, 0, 0));
        panel.add(a, new RelativeProportionalConstraint());
        panel.add(b, new RelativeProportionalConstraint());
        panel.setSize(50, 121);
        panel.doLayout();
        assertEquals(new Rectangle(0, 0, 50, 20), top.getBounds());
        assertEquals(new Rectangle(0, 20, 50, 50), a.getBounds());
        // 121 minus the fixed 20 leaves 101 pixels for two equal weights: a gets 50 and b the
        // remaining 51, so the odd pixel goes to the last child and the heights still add up to
        // 121.
        assertEquals(new Rectangle(0, 70, 50, 51), b.getBounds());
    }

    @Test
    public void reportsAnAspectComponentAtTheSizeItIsLaidOut() {
        JPanel panel = new JPanel(new HorizontalProportionalLayoutManager());
        JPanel wide = new JPanel();
        panel.add(wide, new AspectProportionalConstraint(200, 0, 0, 0, 0));
        panel.setSize(300, 40);
        panel.doLayout();
        // With a height of 40 the child comes out 80 wide, twice its height, not the 300 the panel
        // offers.
        assertEquals(new Dimension(80, 40), wide.getSize());
        assertEquals(new Dimension(80, 40), panel.getMinimumSize());
        assertEquals(new Dimension(80, 40), panel.getPreferredSize());
    }
}
