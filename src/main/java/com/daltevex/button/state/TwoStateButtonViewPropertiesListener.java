/*
 * On any properties change, reloads the two-state button view's colors from the properties model
 * and repaints it. Both fields must be assigned before registration.
 */
package com.daltevex.button.state;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class TwoStateButtonViewPropertiesListener implements PropertiesListener {
    PropertiesModel propertiesModel;
    TwoStateButtonView view ;

     public void propertiesChanged(final PropertiesEvent propertiesEvent) {
        view.loadColors(propertiesModel);
        view.repaint() ;
    }

}
