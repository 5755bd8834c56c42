/*
 * Holds a text string that externalizes as a 10000 marker int followed by the text in modified
 * UTF-8.
 */
package com.daltevex.data.type;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class HtmlString implements Externalizable {

    private static final long serialVersionUID = -48138843185411339L;

    private String text;

    public HtmlString() {
    }

    public HtmlString(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(10000);
        out.writeUTF(text);
    }

    public void readExternal(ObjectInput in) throws IOException {
        // The marker is read and discarded. It must be consumed before readUTF so the two calls
        // line up with writeExternal.
        in.readInt();
        text = in.readUTF();
    }

}
