/*
 * On any properties change, reapplies the properties model to the centered button view and
 * repaints it. Both fields must be assigned before registration.
 */
package com.daltevex.button;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class CenteredButtonViewPropertiesListener implements PropertiesListener {
    public void propertiesChanged(PropertiesEvent propertiesEvent) {
        view.applyProperties(model);
        view.repaint();
    }

    PropertiesModel model;
    CenteredButtonView view;
}
