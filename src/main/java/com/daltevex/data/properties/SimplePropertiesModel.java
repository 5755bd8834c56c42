package com.daltevex.data.properties;

import com.daltevex.data.DataHelper;
import com.daltevex.resources.properties.AbstractPropertiesModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * General hash table based implementation of <code>PropertiesModel</code>.
 * Examples for keys:
 * <pre>
 *  "com.acme.HelloWorldDialog"
 *  "com.acme.HelloWorldDialog.New York.width"
 *  "com.acme.HelloWorldDialog.New York.height"
 *  "com.acme.HelloWorldDialog.width"
 *  "com.acme.HelloWorldDialog.height"
 *  "com.acme.HelloWorldLine.thickness"
 * </pre>
 */
public class SimplePropertiesModel extends AbstractPropertiesModel implements Externalizable {
    static final long serialVersionUID = 2877230954486493251L;

    private Hashtable values;

    private Vector listeners;

    /**
     * Creates an empty model
     */
    public SimplePropertiesModel() {
        values = new Hashtable();
        listeners = new Vector();
    }

    /**
     * Creates a model populated from the properties read from <code>preferences</code> as UTF-8.
     * <pre>
     *      Each entry has a key, a type and a value.
     *
     *      The <code>Type</code> can be any of the following
     *          Double
     *          Byte
     *          Float
     *          Integer
     *          Long
     *          Short
     *          StringBuffer
     *          String
     *          Boolean
     *          Color
     *          A class name
     *
     *      The <code>Value</code> of a type is either the name of a static field declared by the
     *      corresponding class, or it is passed to the String constructor of that class.
     * </pre>
     */
    public SimplePropertiesModel(URL preferences) {
        values = new Hashtable();
        this.url = preferences;
        listeners = new Vector();
        PropertiesHelper.populate(this, DataHelper.load(preferences, "UTF-8"));
    }

    public void reload() {
        PropertiesHelper.populate(this, DataHelper.load(url));
        fireEvent(new PropertiesEvent(this));
    }

    public boolean hasKey(String key) {
        return values.get(key) != null;
    }

    public boolean isDefined(Class callingClass, String component, String option) {
        return
                (component != null && values.get(callingClass.getName() + "." + component + "." + option) != null) ||
                values.get(callingClass.getName() + "." + option) != null;
    }

    /**
     * Returns the value for a fully qualified key
     */
    @Override
    public Object getProperty(String key) {
        return values.get(key);
    }

    /**
     * Returns the value or the specified <code>defaultValue</code> if the key is not contained.
     */
    public Object getOrDefault(String key, Object defaultValue) {
        Object value = defaultValue;
        if (values.containsKey(key)) {
            value = values.get(key);
            if (value == null) {
                throw new RuntimeException("Cannot find value for " + key);
            }
        }
        return value;
    }

    /**
     * Returns the color or <code>null</code> if it is not defined.
     */
    public Color getColor(String key) {
        return (Color) getProperty(key);
    }

    /**
     * Returns the requested item; throws a <code>RuntimeException</code> if it is not defined.
     */
    public Object getValue(Class callingClass, String component, String options) {
        Object value = null;
        if (component != null && values.get(callingClass.getName() + "." + component + "." + options) != null) {
            value = values.get(callingClass.getName() + "." + component + "." + options);
        } else if (values.get(callingClass.getName() + "." + options) != null) {
            value = values.get(callingClass.getName() + "." + options);
        }
        if (value == null) {
            throw new RuntimeException("Cannot find value for " + callingClass.getName() + "." + component + "." + options);
        }
        return value;
    }

    /**
     * Returns the requested item; throws a <code>RuntimeException</code> if it is not defined.
     */
    public Object getValue(Class callingClass, String options) {
        Object value = values.get(callingClass.getName() + "." + options);
        if (value == null) {
            throw new RuntimeException("Cannot find value for " + callingClass.getName() + "." + options);
        }
        return value;

    }

    /**
     * Sets the value of the explicit <code>key</code>, removing it if <code>value</code> is null,
     * and notifies the property listeners.
     */
    public void setValue(String key, Object value) {
        if (values.containsKey(key)) {
            Object oldValue = values.get(key);
            if (value == null ? oldValue != null : !value.equals(oldValue)) {
                if (value == null) {
                    values.remove(key);
                } else {
                    values.put(key, value);
                }
                fireEvent(new PropertiesEvent(this, key, value, oldValue));
            }
        } else {
            if (value != null) {
                values.put(key, value);
            }
            fireEvent(new PropertiesEvent(this, key, value, null));
        }

        fireEvent(new PropertiesEvent(this));
    }

    /**
     * Updates the existing properties
     *
     * @param propertiesModel New options to be added to this model
     */
    @Override
    public void merge(PropertiesModel propertiesModel) {
        values.putAll(propertiesModel.getMap());
        fireEvent(new PropertiesEvent(this));
    }

    @Override
    public void merge(Hashtable properties) {
        values.putAll(properties);
        fireEvent(new PropertiesEvent(this));
    }

    /**
     * Replaces all values with those in <code>propertiesModel</code>.
     */
    @Override
    public void replace(PropertiesModel propertiesModel) {
        Hashtable newValues = new Hashtable();
        newValues.putAll(propertiesModel.getMap());
        values = newValues;
        fireEvent(new PropertiesEvent(this));
    }

    @Override
    public Map getMap() {
        return values;
    }

    public void addListener(PropertiesListener listener) {
        listeners.addElement(listener);
    }

    public void removeListener(PropertiesListener listener) {
        listeners.removeElement(listener);
    }

    private void fireEvent(PropertiesEvent e) {
        for (Object listener1 : listeners) {
            PropertiesListener listener = (PropertiesListener) listener1;
            listener.propertiesChanged(e);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(10000);
        out.writeObject(values);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int magicNumber = in.readInt();
        if (magicNumber > 0) {
            values = (Hashtable) in.readObject();
        }
    }

    public String toString() {
        return getClass().getName() +
                "[hashtable=" + values +
                "]";
    }

    private URL url = null;
}
