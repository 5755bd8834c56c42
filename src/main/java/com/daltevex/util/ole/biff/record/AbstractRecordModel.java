/*
 * Base for the record classes: it keeps a type code and a data length, and toString prints the
 * type in hex with an h suffix, so type 2049 shows as 801h.
 */
package com.daltevex.util.ole.biff.record;

public abstract class AbstractRecordModel implements RecordModel {
    private int type;
    private int dataLength;

    public int getType() {
        return type;
    }

    public int getDataLength() {
        return dataLength;
    }

    public String toString() {
        return getClass().getName() +
                "[type=" + java.lang.Integer.toHexString(getType()) + "h" + "," +
                "dataLength=" + getDataLength() + "]";
    }
}
