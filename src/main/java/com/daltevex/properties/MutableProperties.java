/*
 * Declares a properties collection that can be changed, adding no methods.
 */
package com.daltevex.properties;

public interface MutableProperties extends Properties {
}
