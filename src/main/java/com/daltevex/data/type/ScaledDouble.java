/*
 * A ScaledNumber built from a Double value, scale and offset, externalized as a marker int
 * followed by the three objects.
 */
package com.daltevex.data.type;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ScaledDouble extends ScaledNumber implements Externalizable {

    private static final long serialVersionUID = -48138843185411340L;

    public ScaledDouble() {
    }

    public ScaledDouble(Double value, Double scale, Double offset) {
        this.value = value;
        this.scale = scale;
        this.offset = offset;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(10000);
        out.writeObject(value);
        out.writeObject(scale);
        out.writeObject(offset);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads the marker first, then the three objects in write order. Each is cast to Double,
        // so a stream holding other Number types fails with ClassCastException.
        in.readInt();
        value = (Double) in.readObject();
        scale = (Double) in.readObject();
        offset = (Double) in.readObject();
    }

}
