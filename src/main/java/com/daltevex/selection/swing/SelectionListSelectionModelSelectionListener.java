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
          if (selection.isSelected(value)) {
            owner.addSelectionInterval(owner.indexOf(value), owner.indexOf(value));
          } else {
            owner.removeSelectionInterval(owner.indexOf(value), owner.indexOf(value));
          }
        }
      }
    }
