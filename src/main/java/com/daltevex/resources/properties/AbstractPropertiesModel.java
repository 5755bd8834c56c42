/*
 * Maps the PropertiesModel calls onto abstract primitives: the getProperty variants delegate to
 * getOrDefault or getValue, hasProperty to hasKey, setProperty to setValue, and listener
 * registration to addListener and removeListener. Subclasses supply only the primitives.
 */
package com.daltevex.resources.properties;

/**
 * Implements the <code>PropertiesModel</code> calls on a few primitives of the subclass.
 * It holds no state, so that an <code>Externalizable</code> subclass writes only its own.
 */
public abstract class AbstractPropertiesModel implements PropertiesModel {

    public abstract Object getOrDefault(String key, Object defaultValue);

    public abstract boolean hasKey(String key);

    public abstract boolean isDefined(Class callingClass, String component, String option);

    public abstract void setValue(String key, Object value);

    public abstract Object getValue(Class callingClass, String option);

    public abstract Object getValue(Class callingClass, String component, String option);

    public abstract void addListener(PropertiesListener listener);

    public abstract void removeListener(PropertiesListener listener);

    /**
     * The generic cast is unchecked, so a type mismatch surfaces as a ClassCastException where the
     * result is assigned, not here.
     */
    public <T> T getValue(String key) {
        return (T) getProperty(key);
    }

    /**
     * Handling of the default is left entirely to the subclass's getOrDefault.
     */
    public Object getProperty(String key, Object defaultValue) {
        return getOrDefault(key, defaultValue);
    }

    public Object getProperty(Class callingClass, String option) {
        return getValue(callingClass, option);
    }

    public Object getProperty(Class callingClass, String component, String option) {
        return getValue(callingClass, component, option);
    }

    public Object getProperty(Class callingClass, String component, String option, Object defaultValue) {
        // isDefined is consulted first, so a defined option is returned as stored, even when it is
        // null, and defaultValue only when isDefined is false.
        return isDefined(callingClass, component, option) ? getValue(callingClass, component, option) : defaultValue;
    }

    public boolean hasProperty(String key) {
        return hasKey(key);
    }

    public void setProperty(String key, Object value) {
        setValue(key, value);
    }

    public void addPropertiesListener(PropertiesListener listener) {
        addListener(listener);
    }

    public void removePropertiesListener(PropertiesListener listener) {
        removeListener(listener);
    }
}
