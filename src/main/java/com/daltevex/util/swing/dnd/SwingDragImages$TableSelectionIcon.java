/*
 * Builds the drag outline for a table by scanning every cell and joining the rectangles of the
 * selected ones.
 */
package com.daltevex.util.swing.dnd;

import java.awt.Component;
import java.awt.geom.Area;

import javax.swing.JTable;

class SwingDragImages$TableSelectionIcon extends SwingDragImages$SelectionIcon {

  public SwingDragImages$TableSelectionIcon(JTable component) {
    super(component);
  }

  @Override
  protected Area computeSelectionArea(Component component) {
    JTable t = (JTable) component;
    Area a = new Area();
    for (int i = 0; i < t.getRowCount(); i++) {
      for (int j = 0; j < t.getColumnCount(); j++) {
        if (t.isCellSelected(i, j)) {
          // True includes the intercell spacing, so adjacent selected cells merge into one solid
          // region.
          Area n = new Area(t.getCellRect(i, j, true));
          a.add(n);
        }
      }
    }
    return a;
  }

}
