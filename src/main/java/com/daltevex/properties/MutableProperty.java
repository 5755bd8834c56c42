/*
 * Adds a setter to a property whose value can already be read.
 */
package com.daltevex.properties;

public interface MutableProperty extends Property {
    void setValue(Object value);
}
