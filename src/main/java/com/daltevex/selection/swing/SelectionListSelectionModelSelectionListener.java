/*
 * Mirrors changes of a MutableSelection into the owning list selection model, selecting or
 * deselecting each changed value's single index so it matches what the selection now holds.
 */
package com.daltevex.selection.swing;

import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener;

    class SelectionListSelectionModelSelectionListener implements SelectionListener {
      MutableSelection selection;
      SelectionListSelectionModel owner;

      @Override
      public void selectionChanged(SelectionEvent e) {
        for (Object value : e.getChanges()) {
          int index = owner.indexOf(value);
          // A value the owner cannot find gets a negative index, has no list row and is skipped.
          if (index < 0) {
            continue;
          }
          if (selection.isSelected(value)) {
            owner.addSelectionInterval(index, index);
          } else {
            owner.removeSelectionInterval(index, index);
          }
        }
      }
    }
