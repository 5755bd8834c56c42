/*
 * Maps type names to builder factories that turn text into typed values. A static initializer
 * walks the fixed factories array and indexes each factory twice: by builder name in a
 * case-insensitive map, and by value class in a hash map. loadBuilder splits an optional bracket
 * parameter off the name, then asks the matching factory for a builder or falls back to a
 * reflection-based factory. findBuilder wraps loadBuilder and returns null on failure, while
 * getTypeName goes the other way, from a class to a registered name.
 */
package com.daltevex.data.typemap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no instance fields; every lookup reads the static tables below.
 */
public class DefaultTypemapModel implements TypemapModel {

    /**
     * Constructed before the static maps are filled, which works because the model keeps no
     * instance state and reads the maps only after class initialization completes.
     */
    private static DefaultTypemapModel instance = new DefaultTypemapModel();

    /**
     * Uses String.CASE_INSENSITIVE_ORDER, so "double" and "Double" find the same factory.
     */
    private static final Map factoriesByName;

    /**
     * Keyed by the Class each factory reports from getBuilderType.
     */
    private static final Map factoriesByClass;

    /**
     * This order fixes the indexes used by getNameAt and getCount. When two factories share a name
     * or class, the later one replaces the earlier in the maps.
     */
    private static final TypemapModel.BuilderFactory factories[] = {
            new DefaultTypemapModel$DoubleBuilderFactory(),
            new DefaultTypemapModel$FloatBuilderFactory(),
            new DefaultTypemapModel$LongBuilderFactory(),
            new DefaultTypemapModel$IntegerBuilderFactory(),
            new DefaultTypemapModel$ShortBuilderFactory(),
            new DefaultTypemapModel$ByteBuilderFactory(),
            new DefaultTypemapModel$BigDecimalBuilderFactory(),
            new DefaultTypemapModel$BooleanBuilderFactory(),
            new DefaultTypemapModel$StringBuilderFactory(),
            new DefaultTypemapModel$StringBufferBuilderFactory(),
            new DefaultTypemapModel$DateBuilderFactory(),
            new DefaultTypemapModel$VectorBuilderFactory(),
            new DefaultTypemapModel$ColorBuilderFactory(),
            new DefaultTypemapModel$HtmlStringBuilderFactory(),
            new DefaultTypemapModel$IconBuilderFactory(),
            new DefaultTypemapModel$ImageBuilderFactory(),
            new DefaultTypemapModel$DoubleSeriesBuilderFactory(),
            new DefaultTypemapModel$HierarchyBuilderFactory(),
            new DefaultTypemapModel$HighLowDoubleBuilderFactory(),
            new DefaultTypemapModel$URLBuilderFactory(),
            new DefaultTypemapModel$FileBuilderFactory(),
            new DefaultTypemapModel$DataURLBuilderFactory(),
            new DefaultTypemapModel$DataFileBuilderFactory(),
            new DefaultTypemapModel$StringPathBuilderFactory(),
            new DefaultTypemapModel$StringDoubleBuilderFactory(),
            new DefaultTypemapModel$ScaledDoubleBuilderFactory(),
            new DefaultTypemapModel$ByteArrayBuilderFactory(),
            new DefaultTypemapModel$GeometryBuilderFactory()
    };

    static {
        factoriesByName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        factoriesByClass = new HashMap();

        for (int i = 0; i < factories.length; i++) {
            try {
                TypemapModel.BuilderFactory factory = factories[i];
                // getBuilderType can load classes from optional libraries such as JTS. If that
                // fails, both puts are skipped, so the factory is absent from both maps but stays
                // in the factories array.
                String name = factory.getBuilderName();
                Class type = factory.getBuilderType();
                factoriesByName.put(name, factory);
                factoriesByClass.put(type, factory);
            }
            catch (NoClassDefFoundError e) {
                // skip factories whose type is not available on the class path
            }
        }

    }

    /**
     * Returns the shared model created during class initialization.
     */
    public static DefaultTypemapModel getInstance() {
        return instance;
    }

    /**
     * Resolves a type name to a builder. For "Double[#0.00]", which has no "[]", the parameter
     * becomes "#0.00" and the name becomes "Double", so the Double factory builds a
     * DecimalFormat-backed builder. A name with no registered factory goes to the reflection
     * factory with the same parameter.
     */
    @Override
    public TypemapModel.Builder loadBuilder(String name) throws ClassNotFoundException, NoSuchMethodException {

        String parameter = null;

        // a name such as "Double[#0.00]" carries a builder parameter in brackets; array names like "byte[]" do not
        if ((name != null) && !name.contains("[]")) {
            if (name.contains("[")) {
                int i = name.indexOf("[");
                // The text between the first "[" and the final character becomes the parameter;
                // "Byte[#0]" gives "#0".
                parameter = name.substring(i + 1, name.length() - 1);
                name = name.substring(0, i);
            }
        }

        // The lookup ignores case, so "BOOLEAN" resolves to the Boolean factory.
        TypemapModel.BuilderFactory factory = (TypemapModel.BuilderFactory) factoriesByName.get(name);
        if (factory != null) {
            return factory.createBuilder(parameter);
        }
        // A new DefaultTypemapModel$ReflectionBuilderFactory is built for the name on every such
        // call and receives the same parameter.
        return new DefaultTypemapModel$ReflectionBuilderFactory(name).createBuilder(parameter);
    }

    /**
     * Behaves like loadBuilder, except that any Exception, checked or unchecked, becomes a null
     * result; Errors still propagate.
     */
    @Override
    public TypemapModel.Builder findBuilder(String name) {
        try {
            return loadBuilder(name);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Makes two passes over the name map, which iterates in case-insensitive name order. The first
     * looks for an exact class match and the second for the first factory whose type is a
     * supertype of the given class. A JTS Point, for example, can resolve to "Geometry" in the
     * second pass. Factories left out at initialization are not considered.
     */
    @Override
    public String getTypeName(Class type) {
        for (Iterator i = factoriesByName.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry) i.next();
            if (((TypemapModel.BuilderFactory) entry.getValue()).getBuilderType().equals(type)) {
                return ((TypemapModel.BuilderFactory) entry.getValue()).getBuilderName();
            }
        }
        for (Iterator i = factoriesByName.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry) i.next();
            if (((TypemapModel.BuilderFactory) entry.getValue()).getBuilderType().isAssignableFrom(type)) {
                return ((TypemapModel.BuilderFactory) entry.getValue()).getBuilderName();
            }
        }
        // An unmatched class falls back to Class.getName, for example "java.util.UUID" when no
        // registered type equals UUID or is a supertype of it.
        return type.getName();
    }

    /**
     * Reads the array directly, so it also covers factories left out of the maps; an index outside
     * 0 to getCount()-1 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String getNameAt(int index) {
        return factories[index].getBuilderName();
    }

    /**
     * Counts array entries, not the entries registered in the maps.
     */
    @Override
    public int getCount() {
        return factories.length;
    }

}
