/*
 * A record with total and unique counts and a Vector of strings, and toString shows both counts
 * plus the Vector's size.
 */
package com.daltevex.util.ole.biff.record;

import java.util.Vector;

public class SstRecordModel extends AbstractRecordModel {
    private int cstTotal;
    private int cstUnique;
    private Vector strings;

    public int getCstTotal() {
        return cstTotal;
    }

    public int getCstUnique() {
        return cstUnique;
    }

    /**
     * Counts the Vector's current elements, worked out apart from the value cstUnique holds.
     */
    public int getRgbCount() {
        return strings.size();
    }


    public String toString() {
        return getClass().getName() + "[" +
                "type=" + java.lang.Integer.toHexString(getType()) + "h" + "," +
                "dataLength=" + getDataLength() + "," +
                "cstTotal=" + getCstTotal() + "," +
                "cstUnique=" + getCstUnique() + "," +
                "rgbCount=" + getRgbCount() + "]";
    }
}
