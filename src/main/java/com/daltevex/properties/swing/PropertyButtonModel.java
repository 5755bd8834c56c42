/*
 * Toggle-button model that maps its checked state to two property values: valueFor picks the value
 * to write, and isSelectedValue tests an incoming one.
 */
package com.daltevex.properties.swing;

import com.daltevex.properties.MutableProperty;

import javax.swing.JToggleButton;

/**
 * A button model that is connected to a fmViewer style property
 *
 *
 */
public class PropertyButtonModel extends JToggleButton.ToggleButtonModel {

    private Object selectedValue;
    private Object unselectedValue;

    MutableProperty property;

    /**
     * A null q never counts as the selected value.
     */
    boolean isSelectedValue(Object q) {
      return q != null && q.equals(selectedValue);
    }

    Object valueFor(boolean b) {
        return b? selectedValue : unselectedValue;
    }
}
