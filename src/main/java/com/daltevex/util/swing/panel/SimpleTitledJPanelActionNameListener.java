/*
 * Reconfigures the panel from its action whenever the action's name property changes, ignoring
 * every other property change.
 */
package com.daltevex.util.swing.panel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

class SimpleTitledJPanelActionNameListener implements PropertyChangeListener {
    
    Action action;
    
    SimpleTitledJPanel panel;
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();

        if (propertyName.equals(Action.NAME)) {
            // Both fields must be set before this listener is added.
            panel.configureFromAction(action, null);
        }
    }
    
}
