package com.daltevex.resources;

import com.daltevex.data.properties.SimplePropertiesModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.logging.Logging;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Resources read from the resource bundle <code>bundleClass</code> for a locale. The values the user sets
 * (e.g. window bounds, look and feel, licence) are saved per user in <code>~/.applicationName.settings</code>
 * and put back over the bundle's values at the next start.
 */
public class ResourceBundleResourcesModel implements ResourcesModel {

    private final String applicationName;
    private final Class bundleClass;
    private Locale locale;
    private final PropertiesModel properties = new SimplePropertiesModel() {
        /** Reads the bundle and the saved settings again, since the values come from there */
        @Override
        public void reload() {
            merge(loadBundle(locale));
            merge(loadSettings());
        }
    };

    /** Keys set by the user, i.e. through <code>setProperty</code> or loaded from the saved settings */
    private final Set userKeys = new HashSet();

    /**
     * @param resourceNames not used, may be null
     */
    public ResourceBundleResourcesModel(String applicationName, Class bundleClass, Locale locale, String[] resourceNames) {
        this.applicationName = applicationName;
        this.bundleClass = bundleClass;
        this.locale = locale;

        properties.merge(loadBundle(locale));
        Hashtable saved = loadSettings();
        userKeys.addAll(saved.keySet());
        properties.merge(saved);

        properties.addPropertiesListener(new PropertiesListener() {
            public void propertiesChanged(PropertiesEvent e) {
                if (e.getKey() != null) {
                    userKeys.add(e.getKey());
                }
            }
        });
    }

    private Hashtable loadBundle(Locale locale) {
        // no fallback to the default locale, so that e.g. English can be chosen where German is the default
        ResourceBundle bundle = ResourceBundle.getBundle(bundleClass.getName(), locale,
                ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
        Hashtable values = new Hashtable();
        for (Enumeration keys = bundle.getKeys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            values.put(key, bundle.getObject(key));
        }
        return values;
    }

    private Hashtable getUserValues() {
        Hashtable values = new Hashtable();
        for (Iterator i = userKeys.iterator(); i.hasNext();) {
            String key = (String) i.next();
            Object value = properties.getProperty(key);
            if (value != null) {
                values.put(key, value);
            }
        }
        return values;
    }

    File getSettingsFile() {
        return new File(System.getProperty("user.home"), "." + applicationName + ".settings");
    }

    private Hashtable loadSettings() {
        File file = getSettingsFile();
        if (file.isFile()) {
            try {
                FileInputStream fileIn = new FileInputStream(file);
                try {
                    ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(fileIn));
                    return (Hashtable) in.readObject();
                } finally {
                    fileIn.close();
                }
            } catch (Exception e) {
                Logging.getInstance().handleException(e);
            }
        }
        return new Hashtable();
    }

    public void save() {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(getSettingsFile())));
            try {
                out.writeObject(getUserValues());
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    public PropertiesModel getProperties() {
        return properties;
    }

    public URL getResource(String name) {
        return bundleClass.getResource(name);
    }

    public URL getResource(Class c, String path) {
        return c.getResource(path);
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * Merges the bundle of <code>locale</code> into the properties, keeping the values set by the user.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
        Hashtable userValues = getUserValues();
        properties.merge(loadBundle(locale));
        properties.merge(userValues);
    }
}
