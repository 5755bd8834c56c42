package com.daltevex.util.swing.waitwithstyle;

class CancelableProgessAdapter$3 implements Runnable {
  final CancelableProgessAdapter adapter;
  
  CancelableProgessAdapter$3(CancelableProgessAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void run() {
     this.adapter.adaptee.getContainer().remove(this.adapter.cancelButton);
  }
}
