/*
 * Stand-in for GeoTools' shapefile data store (org.geotools.data.shapefile.ShapefileDataStore), which Maven Central
 * does not serve. Reads a shapefile for real: the geometries of the .shp file (points, lines, polygons and
 * multipoints, also their Z and M forms, as JTS geometries in the attribute "the_geom") and the attribute
 * records of the .dbf file beside it (character, numeric, float, date and logical fields).
 */
package org.geotools.data.shapefile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPoint;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.AttributeType;

/**
 * Reads the .shp file and the .dbf file beside it whole into memory on each getFeatures call and
 * builds a new collection every time. Each .dbf record that is not deleted is paired with the
 * geometry at the same record index. GeoTools, by contrast, reads through readers it keeps open.
 */
public class ShapefileDataStore {
    private final URL shpUrl;
    private final GeometryFactory geometryFactory = new GeometryFactory();

    public ShapefileDataStore(URL url) {
        this.shpUrl = url;
    }

    public String[] getTypeNames() throws IOException {
        String path = shpUrl.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return new String[]{dot > 0 ? name.substring(0, dot) : name};
    }

    /**
     * The type name is ignored, so any name gives this file's features, whereas GeoTools throws an
     * IOException for a type name the store does not hold.
     */
    public SimpleFeatureSource getFeatureSource(String typeName) throws IOException {
        return new SimpleFeatureSource() {
            public SimpleFeatureCollection getFeatures() throws IOException {
                return read();
            }
        };
    }

    /** The files are read whole by getFeatures, so no handle stays open to release. */
    public void dispose() {
    }

    private SimpleFeatureCollection read() throws IOException {
        ByteBuffer shp = load(shpUrl);
        String shpText = shpUrl.toExternalForm();
        ByteBuffer dbf = load(new URL(shpText.substring(0, shpText.length() - 3) + (shpText.endsWith("SHP") ? "DBF" : "dbf")));

        // .shp: 100 byte header, then records of (number, length in 16 bit words) big endian and a little endian body
        int shapeType = shp.order(ByteOrder.LITTLE_ENDIAN).getInt(32);
        List<Geometry> geometries = new ArrayList<Geometry>();
        int offset = 100;
        while (offset + 8 <= shp.limit()) {
            int length = shp.order(ByteOrder.BIG_ENDIAN).getInt(offset + 4) * 2;
            shp.order(ByteOrder.LITTLE_ENDIAN);
            geometries.add(readGeometry(shp, offset + 8));
            offset += 8 + length;
        }

        // .dbf: header with record count, header and record length, then 32 byte field descriptors ending at 0x0D
        dbf.order(ByteOrder.LITTLE_ENDIAN);
        int recordCount = dbf.getInt(4);
        int headerLength = dbf.getShort(8) & 0xffff;
        int recordLength = dbf.getShort(10) & 0xffff;
        List<Integer> lengths = new ArrayList<Integer>();
        List<AttributeDescriptor> descriptors = new ArrayList<AttributeDescriptor>();
        descriptors.add(new AttributeDescriptor("the_geom", new AttributeType(getBinding(shapeType))));
        for (int field = 32; dbf.get(field) != 0x0D; field += 32) {
            char type = (char) dbf.get(field + 11);
            int length = dbf.get(field + 16) & 0xff;
            int decimals = dbf.get(field + 17) & 0xff;
            lengths.add(length);
            descriptors.add(new AttributeDescriptor(text(dbf, field, 11), new AttributeType(getBinding(type == 'N' && decimals > 0 ? 'F' : type, length))));
        }
        SimpleFeatureType schema = new SimpleFeatureType(descriptors);

        List<SimpleFeature> features = new ArrayList<SimpleFeature>();
        for (int record = 0; record < recordCount; record++) {
            int position = headerLength + record * recordLength;
            if (dbf.get(position) == '*') {
                continue; // deleted
            }
            position++;
            Object[] attributes = new Object[descriptors.size()];
            attributes[0] = record < geometries.size() ? geometries.get(record) : null;
            for (int field = 0; field < lengths.size(); field++) {
                attributes[field + 1] = parse(text(dbf, position, lengths.get(field)), schema.getType(field + 1).getBinding());
                position += lengths.get(field);
            }
            features.add(new SimpleFeature(attributes));
        }
        return new SimpleFeatureCollection(schema, features);
    }

    /**
     * Only x and y are read, so the Z and M values of the Z and M shape types are dropped, whereas
     * GeoTools keeps Z in each Coordinate.
     */
    private Geometry readGeometry(ByteBuffer b, int offset) {
        int type = b.getInt(offset);
        switch (type % 10) {
            case 1: // point, pointZ (11), pointM (21)
                return geometryFactory.createPoint(new Coordinate(b.getDouble(offset + 4), b.getDouble(offset + 12)));
            case 8: { // multipoint
                int count = b.getInt(offset + 36);
                return geometryFactory.createMultiPoint(readCoordinates(b, offset + 40, 0, count));
            }
            case 3:
            case 5: { // polyline, polygon: box, part count, point count, part starts, points
                int partCount = b.getInt(offset + 36);
                int pointCount = b.getInt(offset + 40);
                int points = offset + 44 + 4 * partCount;
                List<Coordinate[]> parts = new ArrayList<Coordinate[]>();
                for (int part = 0; part < partCount; part++) {
                    int start = b.getInt(offset + 44 + 4 * part);
                    int end = part + 1 < partCount ? b.getInt(offset + 44 + 4 * (part + 1)) : pointCount;
                    parts.add(readCoordinates(b, points, start, end - start));
                }
                return type % 10 == 3 ? toLines(parts) : toPolygons(parts);
            }
            default: // null shape
                return null;
        }
    }

    private static Coordinate[] readCoordinates(ByteBuffer b, int points, int start, int count) {
        Coordinate[] coordinates = new Coordinate[count];
        for (int i = 0; i < count; i++) {
            int p = points + 16 * (start + i);
            coordinates[i] = new Coordinate(b.getDouble(p), b.getDouble(p + 8));
        }
        return coordinates;
    }

    private MultiLineString toLines(List<Coordinate[]> parts) {
        LineString[] lines = new LineString[parts.size()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = geometryFactory.createLineString(parts.get(i));
        }
        return geometryFactory.createMultiLineString(lines);
    }

    /**
     * Clockwise rings are shells, counter-clockwise rings holes of the shell before them.
     */
    private MultiPolygon toPolygons(List<Coordinate[]> parts) {
        List<Polygon> polygons = new ArrayList<Polygon>();
        LinearRing shell = null;
        List<LinearRing> holes = new ArrayList<LinearRing>();
        for (Coordinate[] part : parts) {
            LinearRing ring = geometryFactory.createLinearRing(part);
            // A counter-clockwise ring becomes a hole of the shell read just before it, whereas
            // GeoTools gives each hole to the shell that contains it.
            if (shell == null || !CGAlgorithms.isCCW(part)) {
                if (shell != null) {
                    polygons.add(geometryFactory.createPolygon(shell, holes.toArray(new LinearRing[holes.size()])));
                    holes.clear();
                }
                shell = ring;
            } else {
                holes.add(ring);
            }
        }
        if (shell != null) {
            polygons.add(geometryFactory.createPolygon(shell, holes.toArray(new LinearRing[holes.size()])));
        }
        return geometryFactory.createMultiPolygon(polygons.toArray(new Polygon[polygons.size()]));
    }

    private static Class<?> getBinding(int shapeType) {
        switch (shapeType % 10) {
            case 1:
                return Point.class;
            case 3:
                return MultiLineString.class;
            case 5:
                return MultiPolygon.class;
            case 8:
                return MultiPoint.class;
            default:
                return Geometry.class;
        }
    }

    private static Class<?> getBinding(char type, int length) {
        switch (type) {
            case 'N':
                return length < 10 ? Integer.class : length < 19 ? Long.class : Double.class;
            case 'F':
                return Double.class;
            case 'D':
                return java.util.Date.class;
            case 'L':
                return Boolean.class;
            default:
                return String.class;
        }
    }

    /**
     * Reads a field's text as a value of the class getBinding gave the field.
     */
    private static Object parse(String text, Class<?> binding) {
        if (text.length() == 0) {
            return null;
        }
        try {
            if (binding == Integer.class) {
                return Integer.valueOf(text);
            } else if (binding == Long.class) {
                return Long.valueOf(text);
            } else if (binding == Double.class) {
                return Double.valueOf(text);
            } else if (binding == java.util.Date.class) {
                Calendar calendar = new GregorianCalendar(Integer.parseInt(text.substring(0, 4)), Integer.parseInt(text.substring(4, 6)) - 1, Integer.parseInt(text.substring(6, 8)));
                return calendar.getTime();
            } else if (binding == Boolean.class) {
                return "YyTt".indexOf(text.charAt(0)) >= 0 ? Boolean.TRUE : "NnFf".indexOf(text.charAt(0)) >= 0 ? Boolean.FALSE : null;
            }
            return text;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(ByteBuffer b, int offset, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = b.get(offset + i);
        }
        int end = 0;
        while (end < length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.ISO_8859_1).trim();
    }

    private static ByteBuffer load(URL url) throws IOException {
        InputStream in = url.openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return ByteBuffer.wrap(out.toByteArray());
        } finally {
            in.close();
        }
    }
}
