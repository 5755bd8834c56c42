/*
 * Prints each stack trace to standard error and returns false; the component variant ignores the
 * component.
 */
package com.daltevex.util.logging;

import java.awt.Component;

public class StderrLoggingOutput implements LoggingOutput {

    @Override
    public boolean handleComponentException(Component component, Throwable e) {
        return handleException(e);
    }

    @Override
    public boolean handleException(Throwable e) {
        e.printStackTrace();
        return false;
    }
}
