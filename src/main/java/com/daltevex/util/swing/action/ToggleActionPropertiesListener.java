package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

/**
 * Reacts to properties changes and updates the name of a toggle action
 */
class ToggleActionPropertiesListener implements PropertiesListener {
    String key;
    PropertiesModel model;
    ToggleAction action;

    public void propertiesChanged(PropertiesEvent e) {
        ToggleAction.updateName(action, key, model);
    }

}
