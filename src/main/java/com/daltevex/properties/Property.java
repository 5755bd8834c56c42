/*
 * Declares a readable value whose listeners can be added and removed.
 */
package com.daltevex.properties;

public interface Property {
    Object getValue();

    void addPropertyListener(PropertyListener listener);

    void removePropertyListener(PropertyListener listener);
}
