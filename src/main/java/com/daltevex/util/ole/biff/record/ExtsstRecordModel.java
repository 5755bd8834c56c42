/*
 * A record with one integer field, dsst, which toString prints after the inherited type and data
 * length.
 */
package com.daltevex.util.ole.biff.record;

public class ExtsstRecordModel extends AbstractRecordModel {
    private int dsst;

    public int getDsst() {
        return dsst;
    }

    public String toString() {
        return getClass().getName() +
                "[type=" + java.lang.Integer.toHexString(getType()) + "h" + "," +
                "dataLength=" + getDataLength() + "," +
                "dsst=" + getDsst() + "]";
    }
}
