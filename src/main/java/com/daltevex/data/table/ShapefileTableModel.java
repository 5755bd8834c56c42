package com.daltevex.data.table;

import javax.swing.table.AbstractTableModel;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.feature.FeatureIterator;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * To read .shp (https://en.wikipedia.org/wiki/Shapefile) file as table
 */
public class ShapefileTableModel extends AbstractTableModel {
    private SimpleFeatureType schema;
    private List           features;

    public ShapefileTableModel(URL shapefileURL) throws IOException {
        // Connect to the shapefile
        ShapefileDataStore store = new ShapefileDataStore(shapefileURL);
        try {
            SimpleFeatureSource source = store.getFeatureSource(store.getTypeNames()[0]);
            SimpleFeatureCollection collection = source.getFeatures();

            // Get schema
            schema = (SimpleFeatureType) collection.getSchema();

            // load all features
            features = new ArrayList();
            FeatureIterator featureIterator = collection.features();
            try {
                while (featureIterator.hasNext()) {
                    SimpleFeature next = (SimpleFeature) featureIterator.next();
                    features.add(next);
                }
            } finally {
                featureIterator.close();
            }
        } finally {
            store.dispose();
        }
    }

    /**
     * getColumnName
     *
     * @param column int
     * @return String
     */
    public String getColumnName(int column) {
        return schema.getDescriptor(column).getName().toString();
    }

    /**
     * getColumnClass
     *
     * @param columnIndex int
     * @return Class
     */
    public Class getColumnClass(final int columnIndex) {
        return schema.getType(columnIndex).getBinding();
    }

    public int getRowCount() {
        return features.size();
    }

    public int getColumnCount() {
        return schema.getAttributeCount();
    }

    /**
     * Return one object representing a cell of this table.
     *
     * @param row    The position of the row to return.
     * @param column The poisiton of the column to return.
     * @return The attribute of the feature at that row and column
     */
    public Object getValueAt(int row, int column) {
        final SimpleFeature feature = (SimpleFeature) features.get(row);
        return feature.getAttribute(column);
    }

    public static void main(String[] args) {
        try {
            ShapefileTableModel stm = new ShapefileTableModel(new URL("file:/Users/user/dataset/treemap/cshapes.shp"));
            final JFrame frame = new JFrame();
            frame.getContentPane().add(new JScrollPane(new JTable(stm)));
            frame.setSize(800, 600);
            frame.setVisible(true);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
