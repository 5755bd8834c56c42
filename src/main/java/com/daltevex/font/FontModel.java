/*
 * Supplies a single AWT Font to code that renders with it.
 */
package com.daltevex.font;

import java.awt.Font;

public interface FontModel {

    public Font getFont();

}
