/*
 * A concrete record whose toString prints only the inherited type, in hex, and the data length.
 */
package com.daltevex.util.ole.biff.record;

public class SimpleRecordModel extends AbstractRecordModel {

    public String toString() {
        return getClass().getName() +
                "[type=" + java.lang.Integer.toHexString(getType()) + "h" + "," +
                "dataLength=" + getDataLength() + "]";
    }
}
