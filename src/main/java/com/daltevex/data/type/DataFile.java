/*
 * A serializable wrapper around a File, whose externalized form is just that File written as an
 * object.
 */
package com.daltevex.data.type;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DataFile implements Externalizable {

    private static final long serialVersionUID = 8247656255213505739L;
    private File file;

    /**
     * The public no-argument constructor that externalization needs before readExternal fills in
     * the file.
     */
    public DataFile() {
    }

    public DataFile(File file) {
        this.file = file;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(file);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        file = (File) in.readObject();
    }

}
