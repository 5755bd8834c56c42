/*
 * Stand-in for GeoTools' feature iterator (org.geotools.feature.FeatureIterator), which Maven Central does not
 * serve: walks the features of a collection.
 */
package org.geotools.feature;

public interface FeatureIterator<F> {

    boolean hasNext();

    F next();

    void close();
}
