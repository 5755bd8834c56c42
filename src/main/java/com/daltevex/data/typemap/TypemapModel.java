/*
 * Declares a registry of builders that parse strings into column values, found or loaded by name,
 * and that maps classes to type names and lists names by index.
 */
package com.daltevex.data.typemap;

public interface TypemapModel {

    public Builder findBuilder(String s);

    /**
     * Loading by name can fail with either of the two declared checked exceptions, which callers
     * must handle.
     */
    public Builder loadBuilder(String s) throws ClassNotFoundException, NoSuchMethodException;

    public abstract String getTypeName(Class aClass);

    public abstract String getNameAt(int i);

    public abstract int getCount();

    /**
     * T is what parseValue returns for a given string.
     */
    public interface Builder<T> {
        public T parseValue(String s);
        public String getBuilderName();
        public Class getBuilderType();
    }

    public interface BuilderFactory {
        public Builder createBuilder(String s);
        public String getBuilderName();
        public Class getBuilderType();
    }
}
