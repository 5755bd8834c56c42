/*
 * Property listener that tells the owner's spinner listeners about each property change, holding
 * the owner's updating flag while firing so setValue ignores writes made from them.
 */
package com.daltevex.properties.swing;

import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

class PropertySpinnerModel$1 implements PropertyListener {

    PropertySpinnerModel owner;

    PropertySpinnerModel$1(PropertySpinnerModel propertyspinnermodel) {
        owner = propertyspinnermodel;
    }

    public void valueChanged(PropertyEvent propertyevent) {
        if(!owner.updating) {
            owner.updating = true;
            try {
                owner.fireStateChanged();
            } finally {
                owner.updating = false;
            }
        }
    }
}
