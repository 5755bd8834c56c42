/*
 * Declares a toggle-button model subclass that adds no members of its own.
 */
package com.daltevex.selection.swing;

import javax.swing.JToggleButton;

public class SingleSelectionButtonModel extends JToggleButton.ToggleButtonModel {
}
