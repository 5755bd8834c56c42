package com.daltevex.data.serial;

import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.Map;

/**
 * The renamed and moved classes of the library: a table from the old class name to the name of
 * the local class.
 */
public class DaltevexClassMigration implements ClassMigration {

    private final Map<String, String> classNames = new HashMap<String, String>();

    public DaltevexClassMigration() {
        classNames.put("com.daltevex.application.info.data.v2.SimpleInfoModel", "com.daltevex.data.source.SimpleInfoModel");
    }

    public ObjectStreamClass migrate(ObjectStreamClass osc) {
        String className = classNames.get(osc.getName());
        if (className != null) {
            try {
                return ObjectStreamClass.lookup(Class.forName(className));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
