package com.daltevex.data.typemap;

public interface TypemapModel {

    public TypemapModel$Builder findBuilder(String s);

    public TypemapModel$Builder loadBuilder(String s) throws ClassNotFoundException, NoSuchMethodException;

    public abstract String getTypeName(Class aClass);

    public abstract String getNameAt(int i);

    public abstract int getCount();

}
