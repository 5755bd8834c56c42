/*
 * On every item event of the button, copies its selected state into the single selection as a
 * Boolean, so the selection holds TRUE or FALSE.
 */
package com.daltevex.selection.swing;

import com.daltevex.selection.MutableSingleSelection;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

    class SingleSelectionButtonModelButtonListener implements ItemListener {
      MutableSingleSelection selection;
      SingleSelectionButtonModel button;

      @Override
      public void itemStateChanged(ItemEvent e) {
        selection.setSelectedValue(Boolean.valueOf(button.isSelected()));
      }
    }
