package com.daltevex.resources.properties;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Map;

/**
 * Key to value map of application settings and labels; notifies its listeners of changes.
 * Class scoped keys have the form <code>callingClass.getName() + "." + [component + "."] + option</code>.
 */
public interface PropertiesModel {

    /**
     * Returns the value for a fully qualified key or <code>null</code> if it is not defined.
     */
    Object getProperty(String key);

    /**
     * Returns the value for a fully qualified key, typed as the caller expects, or <code>null</code>.
     */
    <T> T getValue(String key);

    /**
     * Returns the value or <code>defaultValue</code> if the key is not defined.
     */
    Object getProperty(String key, Object defaultValue);

    /**
     * Returns the value of <code>callingClass.option</code>; throws a <code>RuntimeException</code> if it is not defined.
     */
    Object getProperty(Class callingClass, String option);

    /**
     * Returns the value of <code>callingClass.component.option</code>, else of <code>callingClass.option</code>;
     * throws a <code>RuntimeException</code> if neither is defined.
     */
    Object getProperty(Class callingClass, String component, String option);

    /**
     * As {@link #getProperty(Class, String, String)}, but returns <code>defaultValue</code> if neither is defined.
     */
    Object getProperty(Class callingClass, String component, String option, Object defaultValue);

    Color getColor(String key);

    boolean hasProperty(String key);

    /**
     * Sets the value of <code>key</code>, removing it if <code>value</code> is null, and notifies the listeners.
     */
    void setProperty(String key, Object value);

    void addPropertiesListener(PropertiesListener listener);

    void removePropertiesListener(PropertiesListener listener);

    /**
     * Adds or overwrites the values of <code>propertiesModel</code>.
     */
    void merge(PropertiesModel propertiesModel);

    void merge(Hashtable properties);

    /**
     * Replaces all values with those of <code>propertiesModel</code>.
     */
    void replace(PropertiesModel propertiesModel);

    Map getMap();

    /**
     * Reads the values again from where they came from.
     */
    void reload();
}
