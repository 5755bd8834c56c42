package com.daltevex.data.typemap;

public interface TypemapModel$Builder<T> {
    public T parseValue(String s);
    public String getBuilderName();
    public Class getBuilderType();
}
