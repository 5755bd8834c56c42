package com.daltevex.util.swing.waitwithstyle;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;

class CancelableProgessAdapter$1 implements PropertyChangeListener {
  final CancelableProgessAdapter adapter;
  
  CancelableProgessAdapter$1(CancelableProgessAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent e) {
    if ("defaultButton".equals(e.getPropertyName())) {
        JButton button = (JButton) e.getOldValue();
          if (button != this.adapter.cancelButton)
            this.adapter.previousDefaultButton = button;
       }
     }

}
