/*
 * Item listener that writes the owner's toggle state back to its property: the selected value when
 * checked, the unselected value otherwise.
 */
package com.daltevex.properties.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PropertyButtonModel$2 implements ItemListener {

    PropertyButtonModel owner;

    PropertyButtonModel$2(PropertyButtonModel propertybuttonmodel) {
        owner = propertybuttonmodel;
    }

    public void itemStateChanged(ItemEvent itemevent) {
        owner.property.setValue(owner.valueFor(owner.isSelected()));
    }
}
