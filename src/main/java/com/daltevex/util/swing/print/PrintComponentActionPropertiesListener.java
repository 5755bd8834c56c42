/*
 * On every properties change, re-derives the print action's name from the model through
 * PrintComponentAction.updateName; both fields must be set before the listener is registered.
 */
package com.daltevex.util.swing.print;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class PrintComponentActionPropertiesListener implements PropertiesListener {

    PropertiesModel model;
    PrintComponentAction action;


    public void propertiesChanged(PropertiesEvent propertiesEvent) {
        PrintComponentAction.updateName(action, model);
    }
}
