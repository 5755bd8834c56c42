/*
 * Keeps a SimpleAxisView's label font in step with a properties model: on any change it reloads
 * the font, then repaints the view.
 */
package com.daltevex.drawing.axis;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class SimpleAxisViewPropertiesListener implements PropertiesListener {
    PropertiesModel properties;
    SimpleAxisView view;


    public void propertiesChanged(PropertiesEvent event) {
        view.loadLabelFont(properties);
        view.repaint();
    }
}
