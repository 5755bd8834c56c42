package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

/**
 * Reacts to properties changes and updates the name of a language action
 *
 */
class LanguageActionPropertiesListener implements PropertiesListener {
    PropertiesModel model;
    LanguageAction action;

    public void propertiesChanged(PropertiesEvent e) {
        LanguageAction.updateName(action, model);
    }

}
