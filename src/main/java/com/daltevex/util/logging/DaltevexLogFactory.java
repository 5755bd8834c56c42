/*
 * Supplies Commons Logging loggers by name. Each name maps to one SimpleLog, which is created on
 * first request and cached until release clears the cache. A separate Hashtable holds
 * configuration attributes, and setting an attribute to null removes it.
 */
package com.daltevex.util.logging;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.logging.impl.SimpleLog;

public class DaltevexLogFactory extends LogFactory {
    /**
     * One log per name.
     */
    Map loggerCache;

    private final Hashtable attributes = new Hashtable();

    public DaltevexLogFactory() {
        loggerCache = new HashMap();
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public String[] getAttributeNames() {
        return (String[]) attributes.keySet().toArray(new String[0]);
    }

    public Log getInstance(Class clazz) {
        return getInstance(clazz.getName());
    }

    /**
     * Lookup and insert share one lock with release, so two threads asking for the same new name
     * receive the same instance.
     */
    public synchronized Log getInstance(String name) {
        Log log = (Log) loggerCache.get(name);
        if (log == null) {
            log = new SimpleLog(name);
            loggerCache.put(name, log);
        }
        return log;
    }

    public synchronized void release() {
        loggerCache.clear();
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public void setAttribute(String name, Object value) {
        // A Hashtable rejects null values, so a null value is treated as removal.
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }
}
