/*
 * Turns a column's text into an array model, treats the marker "n.a." as a missing value returned
 * as null, and names itself the builder for Vector columns.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.array.ArrayModel;
import com.daltevex.data.array.SimpleArrayModel;

import java.util.Vector;

class DefaultTypemapModel$VectorBuilderFactory$VectorBuilder
        implements TypemapModel.Builder {

    /**
     * The name argument is not stored.
     */
    DefaultTypemapModel$VectorBuilderFactory$VectorBuilder(String name) {
    }

    @Override
    public ArrayModel parseValue(String s) {
        // Only the exact text "n.a." gives null, the same marker BinaryDataWriter writes for a
        // missing non-primitive cell; a null string is passed on to SimpleArrayModel.
        if (s != null && s.equals("n.a.")) {
            return null;
        } else {
            return new SimpleArrayModel(s);
        }
    }

    @Override
    public String getBuilderName() {
        return "Vector";
    }

    @Override
    public Class getBuilderType() {
        return Vector.class;
    }
}
