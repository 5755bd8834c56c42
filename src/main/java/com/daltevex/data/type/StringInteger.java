package com.daltevex.data.type;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A StringNumber holding an Integer and its text, with only the implicit constructor, so value and
 * text are set by readExternal from the marker, value and text that writeExternal writes.
 */
public class StringInteger extends StringNumber implements Externalizable {

    private static final long serialVersionUID = -48138843185411340L;

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(10000);
        out.writeObject(value);
        out.writeUTF(text);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        in.readInt();
        value = (Integer) in.readObject();
        text = in.readUTF();
    }

}
