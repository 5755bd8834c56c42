package com.daltevex.properties.swing;

/**
 * A button model that is connected to a fmViewer style property and uses Boolean type model.
 *
 */
public class BooleanPropertyButtonModel extends PropertyButtonModel {
}
