package com.daltevex.properties.implementation;

import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

class EnumProperties$NamedPropertyListener implements PropertyListener {
    private Enum key;
    EnumProperties owner;

    @Override
    public void valueChanged(PropertyEvent propertyEvent) {
        owner.firePropertyChanged(key, propertyEvent);
    }
}
