/*
 * Collects written bytes and hands each completed line, with its newline, to the log view.
 * Carriage returns are discarded.
 */
package com.daltevex.util.logging;

import java.io.OutputStream;

public class LogViewOutputStream extends OutputStream {
    private StringBuffer buffer;
    private LogView view;

    public LogViewOutputStream(LogView textPane) {
        this.view = textPane;
        buffer = new StringBuffer();
    }

    @Override
    public void write(int b) {
        if (b == '\n') {
            // Each byte is cast straight to one char, so multi-byte encodings arrive as separate
            // chars.
            buffer.append((char) b);
            synchronized (this) {
                view.appendText(buffer.toString());
                buffer = new StringBuffer();
            }
        } else if (b == '\r') {
            // carriage returns are dropped
        } else {
            buffer.append((char) b);
        }
    }
}
