/*
 * Forwards every properties change to the owning action, which recomputes its name from the model;
 * model and owner must both be set before registration.
 */
package com.daltevex.util.update;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class ScheduleForUpdateActionPropertiesListener implements PropertiesListener {
    PropertiesModel model;
    ScheduleForUpdateAction owner;

    public void propertiesChanged(PropertiesEvent e) {
        owner.updateActionName(model);
    }
}
