/*
 * Stand-in for GeoTools' feature collection (org.geotools.data.simple.SimpleFeatureCollection), which Maven
 * Central does not serve: the features read from a data store and their schema.
 */
package org.geotools.data.simple;

import java.util.Iterator;
import java.util.List;

import org.geotools.feature.FeatureIterator;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * Holds all features in a list as a class, unlike GeoTools' interface, and the close of its
 * iterators does nothing.
 */
public class SimpleFeatureCollection {
    private final SimpleFeatureType schema;
    private final List<SimpleFeature> features;

    public SimpleFeatureCollection(SimpleFeatureType schema, List<SimpleFeature> features) {
        this.schema = schema;
        this.features = features;
    }

    public SimpleFeatureType getSchema() {
        return schema;
    }

    public FeatureIterator<SimpleFeature> features() {
        final Iterator<SimpleFeature> iterator = features.iterator();
        return new FeatureIterator<SimpleFeature>() {
            public boolean hasNext() {
                return iterator.hasNext();
            }

            public SimpleFeature next() {
                return iterator.next();
            }

            public void close() {
            }
        };
    }
}
