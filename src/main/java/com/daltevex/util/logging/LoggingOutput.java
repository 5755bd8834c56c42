/*
 * Receives exceptions, either plain or tied to an AWT component, and returns a boolean for each.
 */
package com.daltevex.util.logging;

import java.awt.Component;

public interface LoggingOutput {

    boolean handleException(Throwable e);

    boolean handleComponentException(Component component, Throwable e);
}
