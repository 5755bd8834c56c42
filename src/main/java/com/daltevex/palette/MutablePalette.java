package com.daltevex.palette;

/**
 * A palette a colour map may take on and change.
 */
public interface MutablePalette extends Palette {
}
