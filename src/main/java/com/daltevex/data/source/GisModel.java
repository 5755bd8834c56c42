/*
 * Holds no state: writing emits nothing, and reading consumes one versioned record whose values
 * are all thrown away.
 */
package com.daltevex.data.source;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class GisModel implements Externalizable {
    private static final long serialVersionUID = 3680107684690505752L;

    @Override
    public void writeExternal(final ObjectOutput out) {
    }

    /**
     * Only version 10000 has its values read: two booleans and seven objects, then two ints and a
     * boolean if bytes remain. Any other version stops after the int.
     */
    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        final int VERSION = 10000;
        final int version = in.readInt();

        // Stored values are read and discarded
        if (version == VERSION) {
            in.readBoolean();
            in.readBoolean();
            in.readObject();
            in.readObject();
            in.readObject();
            in.readObject();
            in.readObject();
            in.readObject();
            in.readObject();

            if (in.available() > 0) {
                in.readInt();
                in.readInt();
                in.readBoolean();
            }
        }
    }
}
