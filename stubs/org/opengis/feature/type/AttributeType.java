/*
 * Stand-in for OpenGIS' attribute type (org.opengis.feature.type.AttributeType), which Maven Central does not
 * serve with GeoTools: the Java class of an attribute's values.
 */
package org.opengis.feature.type;

public class AttributeType {
    private final Class<?> binding;

    public AttributeType(Class<?> binding) {
        this.binding = binding;
    }

    public Class<?> getBinding() {
        return binding;
    }
}
