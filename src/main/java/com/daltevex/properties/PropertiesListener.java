/*
 * Receives changes from a properties collection, with a source and an event.
 */
package com.daltevex.properties;

public interface PropertiesListener {
    void propertyChanged(Object source, PropertyEvent propertyEvent);
}
