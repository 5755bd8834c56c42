/*
 * Stand-in for OpenGIS' feature type (org.opengis.feature.simple.SimpleFeatureType), which Maven Central does not
 * serve with GeoTools: the ordered attributes of the features of a shapefile.
 */
package org.opengis.feature.simple;

import java.util.List;

import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.AttributeType;

public class SimpleFeatureType {
    private final List<AttributeDescriptor> descriptors;

    public SimpleFeatureType(List<AttributeDescriptor> descriptors) {
        this.descriptors = descriptors;
    }

    public AttributeDescriptor getDescriptor(int index) {
        return descriptors.get(index);
    }

    public AttributeType getType(int index) {
        return descriptors.get(index).getType();
    }

    public int getAttributeCount() {
        return descriptors.size();
    }
}
