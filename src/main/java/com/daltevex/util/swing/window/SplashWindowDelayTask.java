/*
 * Sleeps delayMillis on the calling thread, then runs the action on the event dispatch thread and
 * waits for it to finish; an interrupt or a failing action is handed to logging.
 */
package com.daltevex.util.swing.window;

import com.daltevex.util.logging.Logging;

import javax.swing.SwingUtilities;

class SplashWindowDelayTask implements Runnable {
  int delayMillis;
  Runnable action;

  @Override
  public void run() {
    try {
      Thread.sleep(this.delayMillis);
      SwingUtilities.invokeAndWait(this.action);
    } catch (Exception e) {
      Logging.getInstance().handleException(e);
    }
  }
}
