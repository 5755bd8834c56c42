/*
 * Returns the text unchanged as a String value, except that the marker "n.a." maps to null. It
 * reports "String" as its name and String as its type.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$StringBuilderFactory$StringBuilder implements TypemapModel.Builder<String> {
    DefaultTypemapModel$StringBuilderFactory$StringBuilder(String string) {
    }

    @Override
    public String parseValue(String string) {
        // Unlike the number builders, there is no trimming and no "k.A." check here, so " n.a."
        // stays as text.
        if (string != null && string.equals("n.a.")) {
            return null;
        }
        return string;
    }

    @Override
    public String getBuilderName() {
        return "String";
    }

    @Override
    public Class getBuilderType() {
        return String.class;
    }
}
