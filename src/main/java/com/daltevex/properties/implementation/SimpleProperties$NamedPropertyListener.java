package com.daltevex.properties.implementation;

import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

class SimpleProperties$NamedPropertyListener implements PropertyListener {
    private String name;
    SimpleProperties owner;

    @Override
    public void valueChanged(PropertyEvent propertyEvent) {
        owner.firePropertyChanged(name, propertyEvent);
    }
}
