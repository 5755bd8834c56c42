/*
 * A StringNumber holding a Long and its text, externalized as a marker int, the value object and
 * the text, in that order.
 */
package com.daltevex.data.type;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class StringLong extends StringNumber implements Externalizable {

    private static final long serialVersionUID = -48138843185411340L;

    public StringLong() {
    }

    /**
     * Defers to the StringNumber constructor, so no text is parsed here, unlike in
     * StringDouble(String).
     */
    public StringLong(Long value, String text) {
        super(value, text);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(10000);
        out.writeObject(value);
        out.writeUTF(text);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        in.readInt();
        value = (Long) in.readObject();
        text = in.readUTF();
    }

}
