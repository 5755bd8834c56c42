/*
 * Stand-in for OpenGIS' feature (org.opengis.feature.simple.SimpleFeature), which Maven Central does not serve
 * with GeoTools: one record of a shapefile, its geometry and its attribute values.
 */
package org.opengis.feature.simple;

public class SimpleFeature {
    private final Object[] attributes;

    public SimpleFeature(Object[] attributes) {
        this.attributes = attributes;
    }

    public Object getAttribute(int index) {
        return attributes[index];
    }
}
