/*
 * Forwards every property change the bean reports to the owner's listeners as a single-selection
 * event with the same old and new values; the property name is not checked.
 */
package com.daltevex.selection.implementation;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class BeanSingleSelection$1 implements PropertyChangeListener {

    BeanSingleSelection owner;

    BeanSingleSelection$1(BeanSingleSelection beansingleselection) {
        owner = beansingleselection;
    }

    public void propertyChange(PropertyChangeEvent e) {
        owner.fireSingleSelectionChanged(new SingleSelectionEvent(owner, e.getOldValue(), e.getNewValue()));
    }
}
