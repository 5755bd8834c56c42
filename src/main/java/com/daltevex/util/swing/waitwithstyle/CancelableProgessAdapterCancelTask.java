/*
 * Cancels through the adapter's cancel button, creating that button lazily on first use; if
 * creation yields null, the task does nothing.
 */
package com.daltevex.util.swing.waitwithstyle;

class CancelableProgessAdapterCancelTask implements Runnable {
  CancelableProgessAdapter adapter;

  @Override
  public void run() {
    if (adapter.cancelButton == null) {
      adapter.cancelButton = adapter.createCancelButton();
    }
    if (adapter.cancelButton != null) {
        adapter.cancelButton.doClick();
    }
  }
}
