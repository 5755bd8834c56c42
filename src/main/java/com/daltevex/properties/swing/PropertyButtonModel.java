/*
 * Toggle-button model that maps its checked state to two property values: valueFor picks the value
 * to write, and isSelectedValue tests an incoming one.
 */
package com.daltevex.properties.swing;

import com.daltevex.properties.MutableProperty;

import javax.swing.JToggleButton;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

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

    /*
     * Property listener that keeps the owner's toggle state in step with the property, checking the
     * button only when the new value equals the selected value.
     */
    static class PropertyToSelectionListener implements PropertyListener {

        PropertyButtonModel owner;

        PropertyToSelectionListener(PropertyButtonModel owner) {
            this.owner = owner;
        }

        public void valueChanged(PropertyEvent event) {
            owner.setSelected(owner.isSelectedValue(event.getNewValue()));
        }
    }

    /*
     * Item listener that writes the owner's toggle state back to its property: the selected value when
     * checked, the unselected value otherwise.
     */
    static class SelectionToPropertyListener implements ItemListener {

        PropertyButtonModel owner;

        SelectionToPropertyListener(PropertyButtonModel owner) {
            this.owner = owner;
        }

        public void itemStateChanged(ItemEvent event) {
            owner.property.setValue(owner.valueFor(owner.isSelected()));
        }
    }
}
