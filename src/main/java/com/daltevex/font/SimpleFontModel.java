/*
 * Holds one Font and renders it as text made of its name, style constant and point size, separated
 * by commas.
 */
package com.daltevex.font;

import java.awt.Font;

public class SimpleFontModel implements FontModel {

    private Font font;

    @Override
    public Font getFont() {
        return font;
    }

    @Override
    public String toString() {
        String style;
        // Compares the whole style value, so a combined BOLD|ITALIC style matches neither branch
        // and is written as PLAIN, for example "Serif,java.awt.Font.PLAIN,12".
        if (font.getStyle() == Font.BOLD) {
            style = "java.awt.Font.BOLD";
        } else if (font.getStyle() == Font.ITALIC) {
            style = "java.awt.Font.ITALIC";
        } else {
            style = "java.awt.Font.PLAIN";
        }
        return font.getName() + "," + style + "," + font.getSize();
    }


}
