/*
 * Each index list is a SimpleIntegerVectorModel whose values and valid arrays are set directly,
 * with every entry marked valid. The survey is assembled by writing a fresh ZvvSurveyModel's
 * private fields through reflection, each table coming from table(), which fills a mutable data
 * model row by row and wraps it in a SimpleDataModel. write stores a Java serialization of build's
 * result, gzip-compressed, in the given file. Because build reads VALUES on every call, a test
 * that edits VALUES before building changes the survey it writes.
 */
package com.daltevex.application.survey;

import com.daltevex.application.survey.data.v1.ZvvSurveyModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.DataModel;
import com.daltevex.data.SimpleDataModel;
import com.daltevex.data.SimpleMutableDataModel;
import com.daltevex.data.column.SimpleColumnModel;
import com.daltevex.data.matrix.vector.integer.SimpleIntegerVectorModel;

import java.awt.Color;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.zip.GZIPOutputStream;

/**
 * Builds a small survey and writes it as a *.msv file (gzip'd serialization of ZvvSurveyModel).
 * Items: six travellers. Variables: the matrix columns 0 Total, 1 Staff, 2 Price, 3 Seat under a
 * two-level tree (Airline [0,1] > Staff [1]; Cabin [2,3] > Ticket and seat [2,3]). Categories: All
 * [0..5] > Business [0,1,2], Economy [3,4,5]. The palette (aux data) has three colours.
 */
public final class SurveyFixture {

    /**
     * Rows are the items T0 to T5 and columns follow names[1..4]; the array is public and mutable,
     * so a caller that changes entries must put them back for later tests.
     */
    public static final double[][] VALUES = {
            {8, 9, 3, 9}, {7, 8, 2, 8}, {9, 7, 4, 9}, {5, 6, 8, 3}, {4, 5, 9, 2}, {6, 4, 7, 4}};

    private SurveyFixture() {
    }

    /** Writes the sample survey with the given expiry date (null: never) to the file. */
    public static File write(final File file, final Date expiryDate) throws Exception {
        // Layered file, gzip, buffer, object stream; closing the outermost stream flushes the
        // buffer and finishes the gzip data.
        final ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))));
        out.writeObject(build(expiryDate));
        out.close();
        return file;
    }

    /** Builds the sample survey with the given expiry date (null: never). */
    public static ZvvSurveyModel build(final Date expiryDate) throws Exception {
        final String[] names = {"Traveller", "Total", "Staff", "Price", "Seat"};
        final Object[][] data = new Object[VALUES.length][];
        for (int i = 0; i < VALUES.length; i++) {
            // Each row starts with its name, e.g. row 3 becomes {"T3", 5.0, 6.0, 8.0, 3.0}, the
            // doubles boxed to Double to match the column classes.
            data[i] = new Object[]{"T" + i, VALUES[i][0], VALUES[i][1], VALUES[i][2], VALUES[i][3]};
        }
        // Each variable row is {parent row, column indices, name}: parent -1 marks the root
        // Survey, Airline and Cabin point at row 0, Staff at Airline (row 1), and Ticket and seat
        // at Cabin (row 2); the root has an empty index list.
        final Object[][] variables = {
                {-1, indices(), "Survey"}, {0, indices(0, 1), "Airline"}, {0, indices(2, 3), "Cabin"},
                {1, indices(1), "Staff"}, {2, indices(2, 3), "Ticket and seat"}};
        // Same layout, but the indices are item rows: All covers T0 to T5, and its two children
        // split them into T0 to T2 and T3 to T5.
        final Object[][] categories = {
                {-1, indices(0, 1, 2, 3, 4, 5), "All"}, {0, indices(0, 1, 2), "Business"}, {0, indices(3, 4, 5), "Economy"}};
        final int[][] palette = {
                {0x1f77b4, 0xff7f0e, 0x2ca02c, 0xd62728, 0x9467bd, 0x8c564b},
                {0xcc0000, 0xe03030, 0xf06060, 0xa00000, 0x800000, 0xff9090},
                {0x0000cc, 0x3030e0, 0x6060f0, 0x0000a0, 0x000080, 0x9090ff},
                {0x00aa00, 0x30c030, 0x60d060, 0x008000, 0x006000, 0x90f090}};
        final Object[][] colors = new Object[palette.length][];
        for (int i = 0; i < palette.length; i++) {
            // Slot 0 holds the row name, so row i is "Palette i" followed by its six colours,
            // matching the seven columns Name, 1 to 6.
            colors[i] = new Object[palette[i].length + 1];
            colors[i][0] = "Palette " + i;
            for (int j = 0; j < palette[i].length; j++) {
                final Color c = new Color(palette[i][j]);
                // The packed int is split into its channels, e.g. 0xcc0000 becomes RGB (204, 0,
                // 0).
                colors[i][j + 1] = new RGBColorModel(c.getRed(), c.getGreen(), c.getBlue());
            }
        }

        // The field names below must match ZvvSurveyModel's own declared fields exactly; a rename
        // there makes build throw NoSuchFieldException.
        final ZvvSurveyModel survey = new ZvvSurveyModel();
        set(survey, "data", table(names, new Class[]{String.class, Double.class, Double.class, Double.class, Double.class}, data));
        set(survey, "metaData", table(new String[]{"Parent", "Indices", "Name"}, new Class[]{Integer.class, SimpleIntegerVectorModel.class, String.class}, variables));
        set(survey, "filterData", table(new String[]{"Parent", "Indices", "Name"}, new Class[]{Integer.class, SimpleIntegerVectorModel.class, String.class}, categories));
        set(survey, "auxData", table(new String[]{"Name", "1", "2", "3", "4", "5", "6"},
                new Class[]{String.class, RGBColorModel.class, RGBColorModel.class, RGBColorModel.class, RGBColorModel.class, RGBColorModel.class, RGBColorModel.class}, colors));
        set(survey, "columnModel", new SimpleColumnModel("Level", String.class, new Object[]{"Area", "Topic"}));
        set(survey, "backgroundColor", Color.white);
        set(survey, "highlightColor", Color.white);
        set(survey, "expiryDate", expiryDate);
        return survey;
    }

    /**
     * Each row is added empty and then filled column by column, so every row must have at least
     * names.length entries.
     */
    private static DataModel table(final String[] names, final Class[] classes, final Object[][] rows) {
        final SimpleMutableDataModel m = new SimpleMutableDataModel(names, classes);
        for (int i = 0; i < rows.length; i++) {
            m.addRow(null);
            for (int j = 0; j < names.length; j++) {
                m.setValue(null, i, j, rows[i][j]);
            }
        }
        return new SimpleDataModel(m);
    }

    private static SimpleIntegerVectorModel indices(final int... values) throws Exception {
        final SimpleIntegerVectorModel v = new SimpleIntegerVectorModel();
        // With no arguments, both arrays are empty, as used for the root variable.
        final boolean[] valid = new boolean[values.length];
        java.util.Arrays.fill(valid, true);
        set(v, "values", values);
        set(v, "valid", valid);
        return v;
    }

    private static void set(final Object target, final String field, final Object value) throws Exception {
        // getDeclaredField searches only the target's own class, so fields inherited from a
        // superclass are not found.
        final Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}
