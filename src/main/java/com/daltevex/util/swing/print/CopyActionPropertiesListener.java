/*
 * Refreshes the copy action's name on each properties change by calling CopyAction's static update
 * with the held model and action.
 */
package com.daltevex.util.swing.print;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class CopyActionPropertiesListener implements PropertiesListener {

    PropertiesModel model;
    CopyAction copyAction;

    public void propertiesChanged(PropertiesEvent propertiesEvent) {
        CopyAction.updateName(copyAction, model);
    }
}
