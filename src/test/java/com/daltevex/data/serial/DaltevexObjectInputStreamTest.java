/*
 * Checks that DaltevexObjectInputStream reads a serialized data model whose stream records a
 * serialVersionUID that no longer matches the local class. writeSurveyCells serializes a two-row
 * table and a properties model into one byte array. The test alters the eight bytes after a class
 * name in that array. A plain ObjectInputStream must then refuse the bytes, and the custom stream
 * must return the model.
 */
package com.daltevex.data.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.daltevex.data.DataModel;
import com.daltevex.data.RowMajorDataModel;
import com.daltevex.data.SimpleDataModel;
import com.daltevex.data.matrix.vector.integer.IntegerVectorModel;
import com.daltevex.data.matrix.vector.integer.SimpleIntegerVectorModel;
import com.daltevex.data.properties.SimplePropertiesModel;
import com.daltevex.data.row.SimpleRowModel;
import com.daltevex.data.type.StringDouble;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DaltevexObjectInputStreamTest {

    /** The cells of a survey: a data model with a vector cell, and its properties. */
    private static byte[] writeSurveyCells() throws Exception {
        // set fills the private fields, giving entries 2, 0, 5 with flags true, false, true; both
        // rows below share this one vector.
        SimpleIntegerVectorModel indices = new SimpleIntegerVectorModel();
        set(indices, "values", new int[]{2, 0, 5});
        set(indices, "valid", new boolean[]{true, false, true});

        String[] names = {"Name", "Score", "Indices"};
        Class[] classes = {String.class, StringDouble.class, IntegerVectorModel.class};
        RowMajorDataModel rows = new RowMajorDataModel(names, classes);
        rows.addRow(new SimpleRowModel(new Object[]{"Root", new StringDouble("1.5"), indices}, classes, names));
        // The second row has no score, so a null cell is serialized too.
        rows.addRow(new SimpleRowModel(new Object[]{"Leaf", null, indices}, classes, names));

        SimplePropertiesModel properties = new SimplePropertiesModel();
        properties.setValue("appearance.rawDecimalFormat", "0.0");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new SimpleDataModel(rows));
        out.writeObject(properties);
        out.close();
        return bytes.toByteArray();
    }

    private static void set(Object o, String field, Object value) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
    }

    /**
     * Files written before StringNumber was rebuilt hold another serialVersionUID for it: a plain
     * stream refuses them, this stream reads them with the local class.
     */
    @Test
    public void readsAClassWhoseSerialVersionUidChanged() throws Exception {
        byte[] bytes = writeSurveyCells();
        byte[] name = "com.daltevex.data.type.StringNumber".getBytes(StandardCharsets.UTF_8);
        // In the Java serialization stream a class descriptor holds the class name followed
        // directly by its 8-byte serialVersionUID, so uid indexes that number's first byte;
        // indexOf takes the first occurrence of the name.
        int uid = indexOf(bytes, name) + name.length;
        for (int i = 0; i < 8; i++) {
            // XOR with the nonzero 0x5a changes each of the eight bytes, so the stored value can
            // no longer equal the local one.
            bytes[uid + i] ^= 0x5a;
        }

        try {
            new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
            fail("a plain stream checks the serialVersionUID");
        } catch (InvalidClassException e) {
            assertTrue(e.getMessage().contains("StringNumber"));
        }
        // Only the first object, the SimpleDataModel, is read; the properties written after it
        // stay unread.
        DataModel data = (DataModel) new DaltevexObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
        assertEquals("1.5", data.getValueAt(0, 1).toString());
    }

    private static int indexOf(byte[] bytes, byte[] part) {
        for (int i = 0; i + part.length <= bytes.length; i++) {
            int j = 0;
            while (j < part.length && bytes[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        throw new AssertionError("not found");
    }
}
