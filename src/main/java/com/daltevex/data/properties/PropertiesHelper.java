/*
 * Converts rows of a DataModel into typed values and merges them into a PropertiesModel. Each row
 * gives a key in column 0, a type name in column 1 and the value text in column 2. The type name
 * resolves to a class. The text becomes an object through a static field of that class, its String
 * constructor or, for Color, RGBColorModel. Each usable key and value pair is collected in a
 * Hashtable, which is merged in one call at the end.
 */
package com.daltevex.data.properties;

import com.daltevex.color.RGBColorModel;
import com.daltevex.data.DataModel;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

public class PropertiesHelper {

    public static void populate(PropertiesModel propertiesModel, DataModel dataModel) {
        // A null dataModel leaves propertiesModel untouched, and no merge happens.
        if (dataModel != null) {
            Hashtable table = new Hashtable();

            // Each row defines one key, its type and its value.
            for (int i = 0; i < dataModel.getRowCount(); i++) {
                // Any failure in a row, such as a key that is not a String or an unknown type, is
                // printed and skips only that row; later rows still load.
                try {
                    // Column 0 defines the key
                    String key = (String) dataModel.getValueAt(i, 0);

                    // Column 1 defines the type e.g. Double, Float, Color etc. or a class name
                    Class type;
                    String typeName = dataModel.getValueAt(i, 1).toString();
                    if (
                            typeName.equals("Double")) {
                        type = Double.class;
                    } else if (typeName.equals("Float")) {
                        type = Float.class;
                    } else if (typeName.equals("Long")) {
                        type = Long.class;
                    } else if (typeName.equals("Integer")) {
                        type = Integer.class;
                    } else if (typeName.equals("Short")) {
                        type = Short.class;
                    } else if (typeName.equals("Byte")) {
                        type = Byte.class;
                    } else if (typeName.equals("Boolean")) {
                        type = Boolean.class;
                    } else if (typeName.equals("String")) {
                        type = String.class;
                    } else if (typeName.equals("StringBuffer")) {
                        type = StringBuffer.class;
                    } else if (typeName.equals("Color")) {
                        type = Color.class;
                    } else {
                        // Other names are tried as fully qualified and then under java.lang, so
                        // StringBuilder resolves to java.lang.StringBuilder; if both lookups fail,
                        // the exception reaches the outer catch.
                        try {
                            type = Class.forName(typeName);
                        } catch (ClassNotFoundException e) {
                            type = Class.forName("java.lang." + typeName);
                        }
                    }

                    // The value is trimmed, so " 12 " parses as 12; a null value cell throws here
                    // and the row is skipped.
                    String value = ((String) dataModel.getValueAt(i, 2)).trim();

                    // Column 2 defines the value
                    Object parsedValue;
                    if (type == Color.class) {
                        parsedValue = (new RGBColorModel(value)).getColor();
                    } else {
                        // The constructor is looked up before the field check, so a type with no
                        // public String constructor skips the row even when the value names a
                        // static field.
                        Constructor constructor = type.getConstructor(new Class[]{String.class});
                        // Try a static field first
                        try {
                            // A value such as TRUE with type Boolean resolves to the static field
                            // Boolean.TRUE instead of being parsed.
                            Field field = type.getField(value);
                            parsedValue = field.get(null);
                        } catch (NoSuchFieldException e) {
                            // Otherwise construct from the string
                            try {
                                // A constructor that throws, such as Integer given "abc", gives a
                                // null parsedValue and the row is dropped; other reflection errors
                                // reach the outer catch.
                                parsedValue = constructor.newInstance(new String[]{value});
                            } catch (InvocationTargetException e1) {
                                parsedValue = null;
                                System.err.println("Invalid value for " + type.getName() + ":" + value);
                                e1.printStackTrace();
                            }
                        }
                    }

                    // Put the parsed value in the table
                    if (key != null && parsedValue != null) {
                        // A later row with the same key overwrites the earlier one in the table.
                        table.put(key, parsedValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("Error in row " + i);
                }
            }
            // The merge runs once, after all rows, even when every row failed and the table is
            // empty.
            propertiesModel.merge(table);
        }
    }
}
