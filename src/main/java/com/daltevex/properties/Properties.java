/*
 * Declares an empty base type for collections of properties.
 */
package com.daltevex.properties;

public interface Properties {
}
