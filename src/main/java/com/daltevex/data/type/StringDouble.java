/*
 * A Number holding the original text and its parsed Double, externalized as a marker int, the
 * value object and the text.
 */
package com.daltevex.data.type;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class StringDouble extends StringNumber implements Externalizable {

    private static final long serialVersionUID = -48138843185411340L;

    public StringDouble() {
    }

    public StringDouble(String text) {
        this.text = text;
        // For the text "n.a.", or text that Double.parseDouble rejects, the text is kept but value
        // stays null. A null text throws NullPointerException here.
        if (!text.equals("n.a.")) {
            try {
                this.value = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                this.value = null;
            }
        } else {
            this.value = null;
        }
    }

    public StringDouble(Double value, String text) {
        super(value, text);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(10000);
        out.writeObject(value);
        out.writeUTF(text);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The order must mirror writeExternal, and the cast requires the stored value to be a
        // Double or null.
        in.readInt();
        value = (Double) in.readObject();
        text = in.readUTF();
    }

}
