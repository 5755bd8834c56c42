/*
 * Action that keeps a boolean selected state under the "STATE" value key and flips it on each
 * invocation. The constructors differ in whether the name is fixed or taken from properties. A
 * properties-based name is refreshed by a listener.
 */
package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Action whose selection state is toggled each time it is performed.
 *
 */
public class ToggleAction extends AbstractAction {

    public ToggleAction(String name) {
        this(name, false);
    }

    public ToggleAction() {
        this(false);
    }

    public ToggleAction(String name, boolean select) {
        super(name);
        setSelected(select);
    }

    public ToggleAction(boolean select) {
        setSelected(select);
    }

    /**
     * A toggle action named after the property <code>key</code>, also after the properties change.
     */
    public ToggleAction(String key, PropertiesModel properties, boolean select) {
        this(select);
        updateName(key, properties);
        ToggleActionPropertiesListener listener = new ToggleActionPropertiesListener();
        listener.key = key;
        listener.model = properties;
        listener.action = this;
        // The properties must not be null. The same text is used for NAME and SHORT_DESCRIPTION.
        properties.addPropertiesListener(listener);
    }

    public boolean isSelected() {
        // Compares by identity with Boolean.TRUE. setSelected stores only the Boolean constants,
        // so an unset value reads as false.
        return getValue("STATE") == Boolean.TRUE;
    }

    public void setSelected(boolean select) {
        // An unchanged value is not stored. For example, new ToggleAction(false) leaves STATE
        // unset, and isSelected still reports false.
        if (isSelected() != select)
            putValue("STATE", select ? Boolean.TRUE : Boolean.FALSE);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        setSelected(!isSelected());
    }


    private void updateName(String key, PropertiesModel properties) {
        String name = "Unknown";
        if (properties.hasProperty(key)) {
            name = (String) properties.getProperty(key);
        }
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, name);
    }

    /**
     * Static bridge that lets the listener reach the private updateName.
     */
    static void updateName(ToggleAction action, String key, PropertiesModel properties) {
        action.updateName(key, properties);
    }

}
