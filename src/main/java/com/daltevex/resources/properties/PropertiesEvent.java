package com.daltevex.resources.properties;

import java.util.EventObject;

/**
 * Tells that one value or, if no key is given, any value of a <code>PropertiesModel</code> may have changed.
 */
public class PropertiesEvent extends EventObject {

    private String key;
    private Object newValue;
    private Object oldValue;

    public PropertiesEvent(PropertiesModel source) {
        super(source);
    }

    public PropertiesEvent(PropertiesModel source, String key, Object newValue, Object oldValue) {
        super(source);
        this.key = key;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    public PropertiesModel getPropertiesModel() {
        return (PropertiesModel) getSource();
    }

    /**
     * Returns the changed key or <code>null</code> if any value may have changed.
     */
    public String getKey() {
        return key;
    }

    public Object getNewValue() {
        return newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }
}
