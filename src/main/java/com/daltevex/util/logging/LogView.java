/*
 * Declares an AWT container that accepts appended text for display.
 */
package com.daltevex.util.logging;

import java.awt.Container;

public abstract class LogView extends Container {
    public abstract void appendText(String text);
}
