/*
 * Parses Well-Known Binary geometry data into JTS geometries, after first skipping a 4-byte prefix
 * that comes before the WKB header. readBytes wraps a byte array as a stream, and readStream
 * attaches it to the shared dataInStream and calls readGeometry. readGeometry decodes the byte
 * order, the type word and its Z and SRID flags, then hands off to one reader per geometry type.
 * The multi and collection readers call readGeometry again for each element. The fields dimension,
 * srid and ordinates hold parsing state that every header and coordinate overwrites, so one
 * instance can parse only one stream at a time.
 */
package com.daltevex.data.db;

import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPoint;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.geom.PrecisionModel;
import com.vividsolutions.jts.io.ByteArrayInStream;
import com.vividsolutions.jts.io.ByteOrderDataInStream;
import com.vividsolutions.jts.io.ByteOrderValues;
import com.vividsolutions.jts.io.InStream;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKBConstants;

import java.io.IOException;

public class MyWKBReader {

    /**
     * The factory used to create {@link Geometry}s.
     */
    private GeometryFactory geometryFactory;
    /**
     * Copied from the factory at construction; only X and Y pass through its makePrecise, and Z is
     * stored as read.
     */
    private PrecisionModel precisionModel;

    // number of ordinates per coordinate, 3 when Z values are present
    private int dimension = 2;

    /**
     * Set from bit 0x20000000 of each geometry's type word, so nested headers overwrite it.
     */
    private boolean hasSRID = false;
    /**
     * Zero means "no SRID" for applySRID, which then leaves the geometry's own SRID untouched.
     */
    private int srid = 0;

    /**
     * A single wrapper reused for every call; readStream points it at the new input, and
     * readGeometry switches it to little endian when a header says so.
     */
    private ByteOrderDataInStream dataInStream = new ByteOrderDataInStream();

    /**
     * Reusable buffer that readCoordinate fills with one coordinate at a time before it is copied
     * into a sequence; it avoids allocating an array per point.
     */
    private double[] ordinates;


    public MyWKBReader() {
        this(new GeometryFactory());
    }

    public MyWKBReader(GeometryFactory geometryFactory) {
        this.geometryFactory = geometryFactory;
        precisionModel = this.geometryFactory.getPrecisionModel();
    }

    /**
     * Wraps the array in an in-memory stream and parses it; an IOException cannot come from a byte
     * array, so it is rethrown unchecked rather than declared.
     */
    public Geometry readBytes(final byte[] bytes) throws ParseException
    {
        try {
            return readStream(new ByteArrayInStream(bytes));

        } catch (IOException ex) {
            // should never happen, since we are reading from a byte array
            // However, just in case wrap it in a RuntimeException
            throw new RuntimeException(
                    "Unexpected IOException caught: " + ex.getMessage());
        }
    }

    /**
     * Reads a {@link Geometry} from an {@link InStream}.
     *
     * @param is the stream to read from
     * @return the Geometry read
     * @throws ParseException
     * @throws IOException
     */
    public Geometry readStream(InStream is) throws IOException, ParseException {
        // The reader keeps the stream attached after returning; the next readStream call replaces
        // it.
        dataInStream.setInStream(is);

        // skip the 4-byte prefix preceding the WKB data
        dataInStream.readInt();

        // applySRID runs after the whole tree is parsed, so it uses whatever srid the last
        // SRID-flagged header stored, including one inside a nested element.
        Geometry g = readGeometry();
        applySRID(g);
        return g;
    }

    /**
     * Reads a Geometry from this reader's InStream
     */
    private Geometry readGeometry() throws IOException, ParseException {

        // Byte order marker: wkbNDR selects little endian; any other value leaves the current
        // order unchanged.
        int byteOrder = dataInStream.readByte();

        // default is big endian
        if (byteOrder == WKBConstants.wkbNDR) {
            dataInStream.setOrder(ByteOrderValues.LITTLE_ENDIAN);
        }

        int typeInt = dataInStream.readInt();

        // The geometry kind is in the low byte and the flags are in the high bits. For example,
        // 0xA0000003 gives type 3 (polygon) with Z (dimension 3) and an SRID, and 0x00000001 gives
        // a 2D point with no SRID.
        int geometryType = typeInt & 0xff;

        // determine if Z values are present
        boolean hasZ = (typeInt & 0x80000000) != 0;
        dimension = hasZ ? 3 : 2;

        // presence of SRID is indicated using a bit-flag
        hasSRID = (typeInt & 0x20000000) != 0;

        if (hasSRID) {
            // The SRID int comes right after the type word, before any counts or coordinates, so
            // it must be read first.
            srid = dataInStream.readInt();
        }

        // The buffer only grows: after a 3D geometry, a later 2D read keeps the length-3 array and
        // uses its first two slots.
        if (ordinates == null || ordinates.length < dimension) {
            ordinates = new double[dimension];
        }

        // Each case reads its own counts and coordinates from the current stream position; a type
        // byte outside 1..7 falls through to the ParseException below.
        switch (geometryType) {
            case WKBConstants.wkbPoint:
                return readPoint();
            case WKBConstants.wkbLineString:
                return readLineString();
            case WKBConstants.wkbPolygon:
                return readPolygon();
            case WKBConstants.wkbMultiPoint:
                return readMultiPoint();
            case WKBConstants.wkbMultiLineString:
                return readMultiLineString();
            case WKBConstants.wkbMultiPolygon:
                return readMultiPolygon();
            case WKBConstants.wkbGeometryCollection:
                return readGeometryCollection();
        }
        String msg = "Unknown WKB type " + geometryType;
        throw new ParseException(msg);
    }


    /**
     * Overrides the SRID only when srid is non-zero; otherwise any SRID set by the factory stays.
     */
    private Geometry applySRID(Geometry g) {
        if (srid != 0) {
            g.setSRID(srid);
        }
        return g;
    }

    private Point readPoint() throws IOException, ParseException {
        // A WKB point has no count field, so exactly one coordinate is read.
        CoordinateSequence pts = readCoordinateSequence(1);
        return geometryFactory.createPoint(pts);
    }

    private LineString readLineString() throws IOException, ParseException {
        // An int point count comes before the coordinates; for example, 4 means 4 × dimension
        // doubles follow.
        int size = dataInStream.readInt();
        CoordinateSequence pts = readCoordinateSequence(size);
        return geometryFactory.createLineString(pts);
    }

    private LinearRing readLinearRing() throws IOException, ParseException {
        int size = dataInStream.readInt();
        CoordinateSequence pts = readCoordinateSequence(size);
        return geometryFactory.createLinearRing(pts);
    }

    private Polygon readPolygon() throws IOException, ParseException {
        // The ring count includes the shell. For example, 3 gives one shell plus 2 holes, while 1
        // leaves holes null, which createPolygon accepts as "no holes".
        int numRings = dataInStream.readInt();
        LinearRing[] holes = null;
        if (numRings > 1) holes = new LinearRing[numRings - 1];

        LinearRing shell = readLinearRing();
        for (int i = 0; i < numRings - 1; i++) {
            holes[i] = readLinearRing();
        }
        return geometryFactory.createPolygon(shell, holes);
    }

    private MultiPoint readMultiPoint() throws IOException, ParseException {
        int numGeom = dataInStream.readInt();
        Point[] geoms = new Point[numGeom];
        for (int i = 0; i < numGeom; i++) {
            // Each element carries its own complete WKB header (byte order, type, flags), so
            // readGeometry is re-entered and may change dimension and srid for the rest of the
            // parse.
            Geometry g = readGeometry();
            if (!(g instanceof Point))
                throw new ParseException("Invalid geometry type encountered in MultiPoint");
            geoms[i] = (Point) g;
        }
        return geometryFactory.createMultiPoint(geoms);
    }

    private MultiLineString readMultiLineString() throws IOException, ParseException {
        int numGeom = dataInStream.readInt();
        LineString[] geoms = new LineString[numGeom];
        for (int i = 0; i < numGeom; i++) {
            Geometry g = readGeometry();
            if (!(g instanceof LineString))
                throw new ParseException("Invalid geometry type encountered in MultiLineString");

            geoms[i] = (LineString) g;
        }
        return geometryFactory.createMultiLineString(geoms);
    }

    private MultiPolygon readMultiPolygon() throws IOException, ParseException {
        int numGeom = dataInStream.readInt();
        Polygon[] geoms = new Polygon[numGeom];
        for (int i = 0; i < numGeom; i++) {
            Geometry g = readGeometry();
            if (!(g instanceof Polygon))
                throw new ParseException("Invalid geometry type encountered in MultiPolygon");

            geoms[i] = (Polygon) g;
        }
        return geometryFactory.createMultiPolygon(geoms);
    }

    /**
     * Elements are not type-checked, so any mix of supported types, including nested collections,
     * is accepted.
     */
    private GeometryCollection readGeometryCollection() throws IOException, ParseException {
        int numGeom = dataInStream.readInt();
        Geometry[] geoms = new Geometry[numGeom];
        for (int i = 0; i < numGeom; i++) {
            geoms[i] = readGeometry();
        }
        return geometryFactory.createGeometryCollection(geoms);
    }

    private CoordinateSequence readCoordinateSequence(int size) throws IOException {
        // The factory may give a sequence with fewer ordinates than requested, so inputDim is
        // capped at dimension. readCoordinate still consumes all dimension doubles per point,
        // keeping the stream aligned even when the extra ordinates are dropped.
        CoordinateSequence seq = geometryFactory.getCoordinateSequenceFactory().create(size, dimension);
        int inputDim = seq.getDimension();
        if (inputDim > dimension) inputDim = dimension;
        for (int i = 0; i < size; i++) {
            readCoordinate();
            for (int j = 0; j < inputDim; j++) {
                seq.setOrdinate(i, j, ordinates[j]);
            }
        }
        return seq;
    }

    private void readCoordinate() throws IOException {
        for (int i = 0; i < dimension; i++) {
            // Index 0 is X and index 1 is Y, which are snapped to the precision model; index 2 (Z)
            // is kept at full double precision.
            if (i <= 1) {
                ordinates[i] = precisionModel
                        .makePrecise(dataInStream.readDouble());
            } else {
                ordinates[i] = dataInStream.readDouble();
            }
        }
    }
}
