package com.daltevex.util.swing.waitwithstyle;

class CancelableProgessAdapter$4 implements Runnable {
  final CancelableProgessAdapter adapter;
  
  CancelableProgessAdapter$4(CancelableProgessAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void run() {
    if (this.adapter.cancelButton != null) {
      this.adapter.adaptee.getContainer().add(this.adapter.cancelButton);
    }
  }
}
