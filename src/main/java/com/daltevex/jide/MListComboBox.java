package com.daltevex.jide;

import javax.swing.JComboBox;

/**
 * Combo box that offers a list of items, e.g. palettes.
 */
public class MListComboBox extends JComboBox {
}
