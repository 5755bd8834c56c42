/*
 * Extends FlowLayout so that its preferred size wraps components onto rows that fit the
 * container's current width. The preferred height therefore grows with the number of rows.
 */
package com.daltevex.layoutmanager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JComponent;

public class MultilineFlowLayout extends FlowLayout {

  @Override
  public Dimension preferredLayoutSize(Container target) {
    int hgap = getHgap();
    int vgap = getVgap();
    Dimension dim;
    synchronized (target.getTreeLock()) {
      dim = new Dimension(0, 0);
      int nmembers = target.getComponentCount();

      // Width is read from the container as it is now; at zero width every visible component fails
      // the fit test and starts its own row.
      int maxwidth = target instanceof JComponent ? ((JComponent) target).getWidth() : target.getSize().width;
      int newheight = 0;
      Insets insets = target.getInsets();
      maxwidth -= insets.left + insets.right;

      for (int i = 0; i < nmembers; i++) {
        Component c = target.getComponent(i);
        if (c.isVisible()) {
          Dimension d = c.getPreferredSize();
          // Stay on the current row only while the component fits; otherwise start a new row.
          if ((d.width + hgap) <= maxwidth && (dim.width + d.width + hgap) <= maxwidth) {
            dim.width += d.width + hgap;
            dim.height = Math.max(dim.height, d.height);
          } else {
            newheight += dim.height + vgap;
            dim.width = hgap + d.width;
            dim.height = d.height;
          }
        }
      }

      // Adds the last open row, then one more vgap and the vertical insets. For example, widths
      // 40, 40 and 40 with hgap 5 in a width of 100 give rows of 90 and 45.
      newheight += dim.height + vgap;
      maxwidth = maxwidth + hgap + insets.left + insets.right;
      newheight += vgap + insets.top + insets.bottom;
      dim.width = maxwidth;
      dim.height = newheight;
    }
    return dim;
  }
}
