/*
 * Builds the drag outline for a list as the union of the bounds of each selected cell, so only
 * selected rows show in the ghost image.
 */
package com.daltevex.util.swing.dnd;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.geom.Area;

import javax.swing.JList;

class SwingDragImages$ListSelectionIcon extends SwingDragImages$SelectionIcon {

  public SwingDragImages$ListSelectionIcon(JList component) {
    super(component);
  }

  @Override
  protected Area computeSelectionArea(Component component) {
    JList l = (JList) component;
    Area a = new Area();
    int[] listIndices = l.getSelectedIndices();
    for (int i = 0; i < listIndices.length; i++) {
      int j = listIndices[i];

      // Passing the same index twice gives that single cell's rectangle.
      Rectangle r = l.getCellBounds(j, j);
      Area n = new Area(r);
      a.add(n);
    }
    return a;
  }

}
