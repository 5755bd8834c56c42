/*
 * Receives an event each time the value of a single property changes.
 */
package com.daltevex.properties;

public interface PropertyListener {
    void valueChanged(PropertyEvent propertyEvent);
}
