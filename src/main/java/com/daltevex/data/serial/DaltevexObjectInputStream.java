package com.daltevex.data.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads objects written by the library's classes, including renamed or moved classes and classes
 * whose serialVersionUID has changed (e.g. javax.swing.ImageIcon between Java versions).
 */
public class DaltevexObjectInputStream extends ObjectInputStream {

    /**
     * The classes that the library's files hold; a stream naming any other class is refused.
     */
    public static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter("com.daltevex.**;java.lang.*;java.util.**;java.math.*;java.text.*;java.sql.*;java.awt.**;"
            + "javax.swing.ImageIcon*;javax.swing.event.EventListenerList;javax.swing.table.*;javax.swing.tree.*;!*");

    public DaltevexObjectInputStream(InputStream in) throws IOException {
        super(in);
        setObjectInputFilter(FILTER);
    }

    @Override
    protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
        ObjectStreamClass osc = super.readClassDescriptor();

        ObjectStreamClass osc2 = classMigration.migrate(osc);
        if (osc2 != null) {
            return osc2;
        }
        // Any other serialized version of a local class is read with the local class descriptor
        try {
            osc2 = ObjectStreamClass.lookup(resolveClass(osc));
        } catch (ClassNotFoundException e) {
            return osc;
        }
        if (osc2 != null && osc2.getSerialVersionUID() != osc.getSerialVersionUID()) {
            return osc2;
        } else {
            return osc;
        }
    }

    private static final ClassMigration classMigration = new DaltevexClassMigration();
}
