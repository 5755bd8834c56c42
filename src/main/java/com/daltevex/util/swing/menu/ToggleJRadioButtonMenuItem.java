/*
 * Radio-button counterpart of the check-box toggle item. The selection is seeded from the
 * ToggleAction's selected flag when the action is configured. Every action property change goes to
 * the standard Swing listener first, and a "STATE" change then sets the radio selection.
 */
package com.daltevex.util.swing.menu;

import com.daltevex.util.swing.action.ToggleAction;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

public class ToggleJRadioButtonMenuItem extends JRadioButtonMenuItem {

    /**
     * Filled in during the superclass constructor through createActionPropertyChangeListener; an
     * initializer would wipe it after super returns.
     */
    PropertyChangeListener actionPropertyListener;

    public ToggleJRadioButtonMenuItem(Action action) {
        super(action);
    }

    @Override
    protected void configurePropertiesFromAction(Action a) {
        super.configurePropertiesFromAction(a);
        // Casting requires a ToggleAction here, while a null action simply yields an unselected
        // item.
        super.setSelected(a != null && ((ToggleAction)a).isSelected());
    }

    @Override
    protected PropertyChangeListener createActionPropertyChangeListener(Action a){
        actionPropertyListener = super.createActionPropertyChangeListener(a);

        return new CustomCheckBoxPropertyListener(this);
    }

    static class CustomCheckBoxPropertyListener implements PropertyChangeListener {

        final ToggleJRadioButtonMenuItem menuItem;
        CustomCheckBoxPropertyListener(ToggleJRadioButtonMenuItem _menuItem) {
            menuItem = _menuItem;
        }

        @Override
        public void propertyChange(PropertyChangeEvent e) {
            // invoke the original listener
            menuItem.actionPropertyListener.propertyChange(e);

            // Standard properties such as the name and icon are already handled by the delegated
            // call above; this branch only mirrors the toggle state.
            if (e.getPropertyName().equals("STATE")) {
                Boolean state = (Boolean)e.getNewValue();
                menuItem.setSelected(state == Boolean.TRUE);
            }
        }
    }

}
