package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

/**
 * Reacts to properties changes and updates the name of the containing combined action.
 */
class CombinedActionPropertiesListener implements PropertiesListener {
    PropertiesModel model;
    CombinedAction action;

    public void propertiesChanged(PropertiesEvent e) {
        action.updateName(model);
    }
}
