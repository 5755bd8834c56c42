/*
 * Builds the drag outline for a tree as the union of the bounds of its selected rows.
 */
package com.daltevex.util.swing.dnd;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.util.Arrays;

import javax.swing.JTree;

class SwingDragImages$TreeSelectionIcon extends SwingDragImages$SelectionIcon {

  public SwingDragImages$TreeSelectionIcon(JTree component) {
    super(component);
  }

  @Override
  protected Area computeSelectionArea(Component component) {
    JTree tree = (JTree) component;
    int[] selectionRows = tree.getSelectionRows();
    Arrays.sort(selectionRows);
    Area a = new Area();
    for (int i = 0; i < selectionRows.length; i++) {
      // Row bounds are in tree coordinates, the same space the icon paints the tree in.
      Rectangle r = tree.getRowBounds(selectionRows[i]);
      Area n = new Area(r);
      a.add(n);
    }
    return a;
  }

}
