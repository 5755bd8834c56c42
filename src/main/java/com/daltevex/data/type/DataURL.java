/*
 * Wraps a URL for externalization, writing and reading that single object in the same order.
 */
package com.daltevex.data.type;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.URL;

public class DataURL implements Externalizable {

    private static final long serialVersionUID = 1127165180542490831L;
    private URL url;

    /**
     * Needed by externalization, which creates the instance empty and then calls readExternal.
     */
    public DataURL() {
    }

    public DataURL(URL url) {
        this.url = url;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(url);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        url = (URL) in.readObject();
    }

}
