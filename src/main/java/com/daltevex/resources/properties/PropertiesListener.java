package com.daltevex.resources.properties;

import java.util.EventListener;

/**
 * Notified when the values of a <code>PropertiesModel</code> change.
 */
public interface PropertiesListener extends EventListener {

    void propertiesChanged(PropertiesEvent e);
}
