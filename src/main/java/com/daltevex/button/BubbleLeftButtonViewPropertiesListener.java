/*
 * On any properties change, reapplies the properties model to the bubble left button view and
 * repaints it. Both fields must be assigned before the listener is registered.
 */
package com.daltevex.button;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class BubbleLeftButtonViewPropertiesListener implements PropertiesListener {

    public void propertiesChanged(PropertiesEvent event) {
        view.applyProperties(model);
        view.repaint();
    }

    PropertiesModel model;
    BubbleLeftButtonView view;

    BubbleLeftButtonViewPropertiesListener() {
    }
}
