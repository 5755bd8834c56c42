/*
 * A record with three integer fields and one string, each returned as stored, and toString appends
 * them after the inherited type and data length.
 */
package com.daltevex.util.ole.biff.record;

public class BoundsheetRecordModel extends AbstractRecordModel {
    private int lbPlyPos;
    private int grbit;
    private int cch;
    private String rgch;

    public int getLbPlyPos() {
        return lbPlyPos;
    }

    public int getGrbit() {
        return grbit;
    }

    public int getCch() {
        return cch;
    }

    public String getRgch() {
        return rgch;
    }

    /**
     * When rgch is null, string concatenation prints the word null in its place.
     */
    public String toString() {
        return getClass().getName() +
                "[type=" + java.lang.Integer.toHexString(getType()) + "h" + "," +
                "dataLength=" + getDataLength() + "," +
                "lbPlyPos=" + getLbPlyPos() + "," +
                "grbit=" + getGrbit() + "," +
                "cch=" + getCch() + "," +
                "rgch=" + getRgch() + "]";
    }
}
