/*
 * Adds PostGIS geometry support to the PostgreSQL driver by turning PostGIS column values into JTS
 * geometries. getColumnClass reports Types.OTHER columns of type geometry as Geometry, and getValue sends those
 * columns to toGeometry. toGeometry wraps bare PostGIS geometries, dispatches on their type to a
 * converter per kind, and turns boxes into rectangle polygons. The multi and collection converters
 * handle each element through toGeometry or convertPoint, and most converters copy the source
 * SRID. All construction uses one static GeometryFactory, and only X and Y are copied, so Z and M
 * values are dropped.
 */
package com.daltevex.data.db;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.postgis.GeometryCollection;
import org.postgis.LineString;
import org.postgis.MultiLineString;
import org.postgis.MultiPoint;
import org.postgis.MultiPolygon;
import org.postgis.PGboxbase;
import org.postgis.PGgeometry;
import org.postgis.Point;
import org.postgis.Polygon;

public class PostGISDatabaseDriver extends PostgreSQLDatabaseDriver {

    /**
     * Shared by every instance and by callers of getGeometryFactory; it is created with JTS
     * default precision.
     */
    private static final GeometryFactory geometryFactory = new GeometryFactory();

    /**
     * Named differently from the inherited static isAvailable, so
     * PostGISDatabaseDriver.isAvailable() still resolves to the PostgreSQL check; this one tests
     * for the PostGIS wrapper class.
     */
    public static boolean isAvailable2() {
        return isClassAvailable("org.postgis.DriverWrapper");
    }

    @Override
    public String getDriverClassName() {
        return "org.postgis.DriverWrapper";
    }

    @Override
    public String getSubprotocol() {
        return "postgresql_postGIS";
    }

    @Override
    public String toString() {
        return "PostGIS";
    }

    @Override
    public Class getColumnClass(ResultSetMetaData metaData, int column) throws SQLException {

        // Only PostGIS geometry columns among those of SQL type OTHER (uuid, json, ...) are geometry.
        if (metaData.getColumnType(column) == Types.OTHER && "geometry".equals(metaData.getColumnTypeName(column))) {
            return Geometry.class;
        } else {
            return super.getColumnClass(metaData, column);
        }
    }

    @Override
    public Object getValue(ResultSet resultSet, Class type, int column) throws SQLException{

        if (type == Geometry.class) {
            return toGeometry(resultSet.getObject(column));
        } else {
            return super.getValue(resultSet, type, column);
        }
    }

    public static GeometryFactory getGeometryFactory() {
        return geometryFactory;
    }

    public Geometry toGeometry(final Object object) {

        // SQL NULL column values stay null rather than becoming empty geometries.
        if (object == null) {
            return null;
        }

        Object object2 = object;
        if (object2 instanceof org.postgis.Geometry) {
            // Wrapping a bare PostGIS geometry lets elements taken from collections and
            // multi-polygons go through the same PGgeometry type dispatch as top-level column
            // values.
            object2 = new PGgeometry((org.postgis.Geometry) object);
        }

        if (object2 instanceof PGgeometry) {
            Geometry geometry = null;
            PGgeometry pgGeometry = (PGgeometry) object2;

            switch (pgGeometry.getGeoType()) {
                case org.postgis.Geometry.POINT:
                    geometry = convertPoint((Point) pgGeometry.getGeometry());
                    break;
                case org.postgis.Geometry.MULTIPOINT:
                    geometry = convertMultiPoint((MultiPoint) pgGeometry.getGeometry());
                    break;
                case org.postgis.Geometry.LINESTRING:
                    geometry = convertLineString((LineString) pgGeometry.getGeometry());
                    break;
                case org.postgis.Geometry.MULTILINESTRING:
                    geometry = convertMultiLineString((MultiLineString) pgGeometry.getGeometry());
                    break;
                case org.postgis.Geometry.POLYGON:
                    geometry = convertPolygon((Polygon) pgGeometry.getGeometry());
                    break;
                case org.postgis.Geometry.MULTIPOLYGON:
                    geometry = convertMultiPolygon((MultiPolygon) pgGeometry.getGeometry());
                    break;
                case org.postgis.Geometry.GEOMETRYCOLLECTION:
                    geometry = convertGeometryCollection((GeometryCollection) pgGeometry.getGeometry());
                    break;
                default:
                    // Any geometry type code without a converter stops the conversion with an
                    // unchecked exception.
                    throw new RuntimeException("Unknown type of PGgeometry");
            }
            return geometry;
        } else if (object2 instanceof PGboxbase) {
            // Box values carry only two corners and no geometry type, so they are turned into an
            // axis-aligned rectangle instead.
            return boxToPolygon((PGboxbase) object2);
        } else {
            throw new IllegalArgumentException("Can't convert object of type " + object2.getClass().getCanonicalName());
        }
    }

    private Geometry boxToPolygon(PGboxbase pgBox) {
        final Point llb = pgBox.getLLB();
        Point urt = pgBox.getURT();

        // The ring runs lower-left, lower-right, upper-right, upper-left and back to the start,
        // giving the 5 points a closed ring needs. For example, box (0,0)-(2,1) gives
        // (0,0),(2,0),(2,1),(0,1),(0,0). No SRID is set.
        Coordinate[] coordinates = new Coordinate[]{
                new Coordinate(llb.x, llb.y),
                new Coordinate(urt.x, llb.y),
                new Coordinate(urt.x, urt.y),
                new Coordinate(llb.x, urt.y),
                new Coordinate(llb.x, llb.y)
        };

        LinearRing linearRing = getGeometryFactory().createLinearRing(coordinates);
        return getGeometryFactory().createPolygon(linearRing, null);
    }

    private Geometry convertGeometryCollection(GeometryCollection geometryCollection) {
        org.postgis.Geometry[] geometries = geometryCollection.getGeometries();
        Geometry[] jtsGeometries = new Geometry[geometries.length];

        for (int i = 0; i < geometries.length; i++) {
            // Each element is converted recursively and keeps its own SRID; the resulting
            // collection gets no SRID of its own.
            jtsGeometries[i] = toGeometry(geometries[i]);
        }

        return geometryFactory.createGeometryCollection(jtsGeometries);
    }

    private Geometry convertMultiPolygon(MultiPolygon postGISMultiPolygon) {
        final com.vividsolutions.jts.geom.Polygon[] polygons = new com.vividsolutions.jts.geom.Polygon[postGISMultiPolygon.numPolygons()];
        for (int i = 0; i < polygons.length; i++) {
            // The cast holds because toGeometry routes a PostGIS Polygon to convertPolygon.
            polygons[i] = (com.vividsolutions.jts.geom.Polygon) toGeometry(postGISMultiPolygon.getPolygon(i));
        }

        com.vividsolutions.jts.geom.MultiPolygon multiPolygon = getGeometryFactory().createMultiPolygon(polygons);
        multiPolygon.setSRID(postGISMultiPolygon.srid);
        return multiPolygon;
    }

    private Geometry convertMultiPoint(MultiPoint postGISMultiPoint) {
        final com.vividsolutions.jts.geom.Point[] points = new com.vividsolutions.jts.geom.Point[postGISMultiPoint.numPoints()];
        for (int i = 0; i < points.length; i++) {
            points[i] = convertPoint(postGISMultiPoint.getPoint(i));
        }

        com.vividsolutions.jts.geom.MultiPoint multiPoint = getGeometryFactory().createMultiPoint(points);
        multiPoint.setSRID(postGISMultiPoint.srid);
        return multiPoint;
    }

    private Geometry convertMultiLineString(org.postgis.MultiLineString postGISMultiLineString) {
        final com.vividsolutions.jts.geom.LineString[] lineStrings = new com.vividsolutions.jts.geom.LineString[postGISMultiLineString.numLines()];
        for (int i = 0; i < postGISMultiLineString.numLines(); i++) {
            // Lines are built directly from their points instead of through convertLineString, so
            // the individual lines carry no SRID; only the MultiLineString gets one.
            lineStrings[i] = getGeometryFactory().createLineString(toCoordinates(postGISMultiLineString.getLine(i).getPoints()));
        }

        com.vividsolutions.jts.geom.MultiLineString multiLineString = getGeometryFactory().createMultiLineString(lineStrings);
        multiLineString.setSRID(postGISMultiLineString.srid);
        return multiLineString;
    }

    protected Geometry convertPolygon(Polygon postGISPolygon) {
        // Ring 0 is the shell and rings 1..n-1 become holes. For example, 3 rings give a shell and
        // 2 holes at innerRings[0] and innerRings[1].
        LinearRing linearRing = getGeometryFactory().createLinearRing(toCoordinates(postGISPolygon.getRing(0).getPoints()));
        com.vividsolutions.jts.geom.Polygon polygon = null;
        if (postGISPolygon.numRings() > 1) {
            LinearRing[] innerRings = new LinearRing[postGISPolygon.numRings() - 1];
            for (int i = 1; i < postGISPolygon.numRings(); i++) {
                innerRings[i - 1] = getGeometryFactory().createLinearRing(toCoordinates(postGISPolygon.getRing(i).getPoints()));
            }

            polygon = getGeometryFactory().createPolygon(linearRing, innerRings);
        } else {
            polygon = getGeometryFactory().createPolygon(linearRing, null);
        }

        polygon.setSRID(postGISPolygon.srid);
        return polygon;
    }

    protected com.vividsolutions.jts.geom.Point convertPoint(Point postGISPoint) {
        // Only X and Y are copied, so a 3D or measured PostGIS point becomes a 2D JTS point.
        com.vividsolutions.jts.geom.Point point = getGeometryFactory().createPoint(new Coordinate(postGISPoint.x, postGISPoint.y));
        point.setSRID(postGISPoint.getSrid());
        return point;
    }

    protected com.vividsolutions.jts.geom.LineString convertLineString(LineString postGisLineString) {
        com.vividsolutions.jts.geom.LineString lineString = getGeometryFactory().createLineString(toCoordinates(postGisLineString.getPoints()));
        lineString.setSRID(postGisLineString.getSrid());
        return lineString;
    }

    /**
     * Each PostGIS point becomes a new 2D Coordinate; Z is discarded.
     */
    private Coordinate[] toCoordinates(Point[] points) {
        Coordinate[] coordinates = new Coordinate[points.length];

        for (int j = 0; j < points.length; j++) {
            coordinates[j] = new Coordinate(points[j].x, points[j].y);
        }

        return coordinates;
    }
}
