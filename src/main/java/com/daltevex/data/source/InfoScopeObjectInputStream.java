/*
 * Deserializes InfoScope objects under the shared object filter while substituting local class
 * descriptors for some classes found in the stream. readClassDescriptor maps ImageIcon and the v2
 * SimpleInfoModel class name to local descriptors. It passes every other class through
 * DaltevexClassMigration and keeps the migrated descriptor only when its serialVersionUID matches.
 */
package com.daltevex.data.source;

import com.daltevex.data.serial.ClassMigration;
import com.daltevex.data.serial.DaltevexClassMigration;
import com.daltevex.data.serial.DaltevexObjectInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import javax.swing.ImageIcon;

public class InfoScopeObjectInputStream extends ObjectInputStream {

    public InfoScopeObjectInputStream(InputStream in) throws IOException {
        super(in);
        // The filter is set in the constructor, so it is in place before any readObject call.
        setObjectInputFilter(DaltevexObjectInputStream.FILTER);
    }

    @Override
    protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
        ObjectStreamClass osc = super.readClassDescriptor();

        // Any serialized ImageIcon version is read with the local class descriptor
        if ("javax.swing.ImageIcon".equals(osc.getName())) {
            if (osc.getSerialVersionUID() == 532615968316031794L) {
                return ObjectStreamClass.lookup(ImageIcon.class);
            } else if (osc.getSerialVersionUID() == -962022720109015502L) {
                return ObjectStreamClass.lookup(ImageIcon.class);
            } else {
                return ObjectStreamClass.lookup(ImageIcon.class);
            }
        } else if ("com.daltevex.application.info.data.v2.SimpleInfoModel".equals(osc.getName())) {
            // The name in the stream differs from this package's SimpleInfoModel, so the local
            // descriptor is used to resolve it.
            return ObjectStreamClass.lookup(SimpleInfoModel.class);
        } else {
            ObjectStreamClass osc2 = classMigration.migrate(osc);
            // A migrated descriptor with a different serialVersionUID is dropped, and the stream's
            // own descriptor is used.
            if (osc2 != null && osc2.getSerialVersionUID() == osc.getSerialVersionUID()) {
                return osc2;
            } else {
                return osc;
            }
        }
    }

    /**
     * One migration instance is shared by all streams.
     */
    private static final ClassMigration classMigration = new DaltevexClassMigration();
}
