/*
 * An ImageIcon subclass whose toString just defers to ImageIcon's own.
 */
package com.daltevex.data.type;

import javax.swing.ImageIcon;

/**
 * An image icon data type.
 */
public class StringImageIcon extends ImageIcon {

    public String toString() {
        return super.toString();
    }

}
