package com.daltevex.util.logging;

import javax.swing.SwingUtilities;

/**
 * Logging output that shows the exceptions in a window which also receives the standard output and error.
 */
public class ConsoleLoggingOutput extends StderrLoggingOutput {
    private final LoggingJFrame frame;

    public ConsoleLoggingOutput(String title) {
        frame = new LoggingJFrame(title, true, true);
    }

    @Override
    public boolean handleException(Throwable e) {
        boolean handled = super.handleException(e);
        // shown on the event dispatch thread, which also appends the lines to the view
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                frame.setVisible(true);
            }
        });
        return handled;
    }
}
