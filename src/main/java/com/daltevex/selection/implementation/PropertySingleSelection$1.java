/*
 * Property listener that rebroadcasts each change of the owner's property as a single-selection
 * event with the property event's old and new values.
 */
package com.daltevex.selection.implementation;

import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

class PropertySingleSelection$1 implements PropertyListener {

    PropertySingleSelection owner;

    PropertySingleSelection$1(PropertySingleSelection propertysingleselection) {
        owner = propertysingleselection;
    }

    public void valueChanged(PropertyEvent e) {
        owner.fireSingleSelectionChanged(new SingleSelectionEvent(owner, e.getOldValue(), e.getNewValue()));
    }
}
