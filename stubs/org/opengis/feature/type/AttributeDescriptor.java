/*
 * Stand-in for OpenGIS' attribute descriptor (org.opengis.feature.type.AttributeDescriptor), which Maven Central
 * does not serve with GeoTools: the name and type of an attribute.
 */
package org.opengis.feature.type;

public class AttributeDescriptor {
    private final String name;
    private final AttributeType type;

    public AttributeDescriptor(String name, AttributeType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public AttributeType getType() {
        return type;
    }
}
