/*
 * Resolves a class from its pattern at construction time and looks up the class's public String
 * constructor. That constructor is then shared with every builder the factory creates. A bare name
 * such as "Integer" is retried under java.lang. If the class or the constructor is missing,
 * construction throws and no factory is produced.
 */
package com.daltevex.data.typemap;

import java.lang.reflect.Constructor;

@SuppressWarnings("rawtypes")
class DefaultTypemapModel$ReflectionBuilderFactory implements TypemapModel.BuilderFactory {
    private Constructor constructor = null;

    private Class type;

    DefaultTypemapModel$ReflectionBuilderFactory(String pattern) throws ClassNotFoundException, NoSuchMethodException {
        Class clazz = null;
        try {
            clazz = Class.forName(pattern);
        } catch (ClassNotFoundException e) {
            try {
                // This retry lets "Integer" resolve to java.lang.Integer. A name found in neither
                // place fails.
                clazz = Class.forName("java.lang." + pattern);
            } catch (ClassNotFoundException e1) {
                // The cause attached is the first lookup's exception, not the java.lang retry's.
                throw new ClassNotFoundException("Invalid class " + pattern, e);
            }
        }
        if (clazz != null) {
            // getConstructor sees only public constructors. Without one taking a String,
            // NoSuchMethodException escapes the constructor.
            constructor = clazz.getConstructor(String.class);
            type = clazz;
        }
    }

    @Override
    public TypemapModel.Builder createBuilder(String pattern) {
        // The class is fixed by the factory's own pattern, so every builder created here targets
        // the same type and constructor.
        return new DefaultTypemapModel$ReflectionBuilderFactory$ReflectionBuilder(constructor, type, pattern);
    }

    @Override
    public String getBuilderName() {
        return "Reflection";
    }

    @Override
    public Class getBuilderType() {
        return type;
    }
}
