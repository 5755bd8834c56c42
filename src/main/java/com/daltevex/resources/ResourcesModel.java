package com.daltevex.resources;

import com.daltevex.resources.properties.PropertiesModel;

import java.net.URL;
import java.util.Locale;

/**
 * Resources of an application: its properties (labels and settings), its files and its locale.
 */
public interface ResourcesModel {

    PropertiesModel getProperties();

    /**
     * Returns the URL of a resource file of the application or <code>null</code> if there is none.
     */
    URL getResource(String name);

    /**
     * Returns the URL of a resource file relative to <code>c</code> or <code>null</code> if there is none.
     */
    URL getResource(Class c, String path);

    Locale getLocale();

    /**
     * Loads the resources of <code>locale</code> into the properties.
     */
    void setLocale(Locale locale);

    /**
     * Stores the properties set by the user so that they are restored at the next start.
     */
    void save();
}
