package com.daltevex.color;

import java.awt.Color;
import java.io.Serializable;

/**
 * An immutable color value, as stored in properties and survey data.
 */
public interface ColorModel extends Serializable {

    Color getColor();
}
