/*
 * PropertyChangeListener that re-applies an Action to its owner MLabel with the default keys when
 * the action's NAME property changes. All four fields must be set before an event arrives.
 */
package com.daltevex.util.swing.label;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

class MLabel$1 implements PropertyChangeListener {

    Action action;
    String prefix;
    String suffix;
    MLabel owner;

    public void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals(Action.NAME)) {
            owner.applyAction(action,null,prefix,suffix);
        }
    }

}
