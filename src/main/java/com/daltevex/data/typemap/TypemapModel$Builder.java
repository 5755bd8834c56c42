package com.daltevex.data.typemap;

public interface TypemapModel$Builder {
    public Object parseValue(String s);
    public String getBuilderName();
    public Class getBuilderType();
}
