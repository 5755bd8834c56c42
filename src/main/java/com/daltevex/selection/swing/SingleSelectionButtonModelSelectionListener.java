/*
 * Pushes each new value of the single selection onto the owning button model; the value is cast to
 * Boolean, so the selection must hold Booleans.
 */
package com.daltevex.selection.swing;

import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SingleSelectionEvent;

    class SingleSelectionButtonModelSelectionListener implements SingleSelectionListener {
      SingleSelectionButtonModel owner;

      @Override
      public void singleSelectionChanged(SingleSelectionEvent e) {
        owner.setSelected((Boolean) e.getNewValue());
      }
    }
