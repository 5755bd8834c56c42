/*
 * Stand-in for GeoTools' feature source (org.geotools.data.simple.SimpleFeatureSource), which Maven Central does
 * not serve: gives the features of one type of a data store.
 */
package org.geotools.data.simple;

import java.io.IOException;

public interface SimpleFeatureSource {

    SimpleFeatureCollection getFeatures() throws IOException;
}
