package com.daltevex.data.typemap;

public interface TypemapModel$BuilderFactory {
    public TypemapModel$Builder createBuilder(String s);
    public String getBuilderName();
    public Class getBuilderType();
}
