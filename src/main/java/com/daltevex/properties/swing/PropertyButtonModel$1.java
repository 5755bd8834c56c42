/*
 * Property listener that keeps the owner's toggle state in step with the property, checking the
 * button only when the new value equals the selected value.
 */
package com.daltevex.properties.swing;

import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

class PropertyButtonModel$1 implements PropertyListener {

    PropertyButtonModel owner;

    PropertyButtonModel$1(PropertyButtonModel propertybuttonmodel) {
        owner = propertybuttonmodel;
    }

    public void valueChanged(PropertyEvent propertyevent) {
        owner.setSelected(owner.isSelectedValue(propertyevent.getNewValue()));
    }
}
