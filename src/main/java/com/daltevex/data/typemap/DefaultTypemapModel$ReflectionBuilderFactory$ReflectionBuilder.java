/*
 * Builds a value of an arbitrary class by calling, with the raw text, a constructor that takes one
 * String and is supplied by the factory. Reflection failures, including exceptions thrown inside
 * that constructor, are rewrapped as InvalidValueException naming the class and the text.
 */
package com.daltevex.data.typemap;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import lombok.SneakyThrows;

class DefaultTypemapModel$ReflectionBuilderFactory$ReflectionBuilder implements TypemapModel.Builder{
    /**
     * This is the public String constructor resolved once by the factory and shared among its
     * builders.
     */
    private Constructor constructor;

    private Class type;

    DefaultTypemapModel$ReflectionBuilderFactory$ReflectionBuilder(Constructor constructor, Class type, String pattern) {
        this.constructor = constructor;
        this.type = type;
    }

    @Override
    @SneakyThrows
    public Object parseValue(String s) {
        Object object = null;
        // Wrapping the text in an array makes newInstance receive it as the single constructor
        // argument. A null string is passed on as null.
        Object[] arguments = {s};
        try {
            object = constructor.newInstance(arguments);
        } catch (InstantiationException e) {
            throw new InvalidValueException("Invalid " + type.getName() + " value " + s, e);
        } catch (IllegalAccessException e) {
            throw new InvalidValueException("Invalid " + type.getName() + " value " + s, e);
        } catch (InvocationTargetException e) {
            // InvocationTargetException carries what the constructor itself threw, for example
            // NumberFormatException from new Integer("x").
            throw new InvalidValueException("Invalid " + type.getName() + " value " + s, e);
        }
        return object;
    }

    @Override
    public String getBuilderName() {
        // The name follows the target class, for example "BigDecimal" for java.math.BigDecimal.
        return type.getSimpleName();
    }

    @Override
    public Class getBuilderType() {
        return type;
    }
}
