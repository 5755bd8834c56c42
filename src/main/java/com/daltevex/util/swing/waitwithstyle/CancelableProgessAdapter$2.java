package com.daltevex.util.swing.waitwithstyle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelableProgessAdapter$2 implements ActionListener {
  final CancelableProgessAdapter adapter;
  
  CancelableProgessAdapter$2(CancelableProgessAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.adapter.adaptee.cancel();
  
    if (this.adapter.rootPane != null)
    {
      if (this.adapter.previousDefaultButton != null)
        this.adapter.rootPane.setDefaultButton(this.adapter.previousDefaultButton);
      this.adapter.previousDefaultButton = null;
    }
  }
}
