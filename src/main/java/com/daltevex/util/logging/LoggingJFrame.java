/*
 * Creates a hidden frame holding a log view and, if asked, redirects System.err and System.out
 * into that view through one shared PrintStream. The caller must make the frame visible itself.
 */
package com.daltevex.util.logging;

import com.daltevex.layoutmanager.HorizontalProportionalLayoutManager;
import com.daltevex.layoutmanager.RelativeProportionalConstraint;

import java.awt.Container;
import java.io.PrintStream;

import javax.swing.JFrame;

public class LoggingJFrame extends JFrame {

  public LoggingJFrame(String title, boolean redirectSystemOut, boolean redirectSystemErr) {
    super(title);

    SimpleLogView logView = new SimpleLogView(this, true);

    try {
      PrintStream logStream = new PrintStream(new LogViewOutputStream(logView));

      // System.err is replaced before System.out. If a security manager refuses setErr, the
      // exception skips setOut, so neither stream is redirected and the error goes to Logging's
      // handler.
      if (redirectSystemErr) {
        System.setErr(logStream);
      }
      if (redirectSystemOut) {
        System.setOut(logStream);
      }

    } catch (SecurityException e){
      Logging.getInstance().handleException(e);
    }

    Container contentPane = getContentPane();
    contentPane.setLayout(new HorizontalProportionalLayoutManager());
    contentPane.add(logView, new RelativeProportionalConstraint());

    setSize(750, 300);
    validate();
    setVisible(false);
  }
}
