/*
 * A record holding four integer fields, rw, col, ixfe and isst, each returned unchanged.
 */
package com.daltevex.util.ole.biff.record;

public class LabelsstRecordModel extends AbstractRecordModel {
    private int rw;
    private int col;
    private int ixfe;
    private int isst;

    public int getRw() {
        return rw;
    }

    public int getCol() {
        return col;
    }

    public int getIxfe() {
        return ixfe;
    }

    public int getIsst() {
        return isst;
    }

    /**
     * Prints the four fields in declaration order after the inherited type, in hex, and the data
     * length.
     */
    public String toString() {
        return getClass().getName() +
                "[type=" + java.lang.Integer.toHexString(getType()) + "h" + "," +
                "dataLength=" + getDataLength() + "," +
                "rw=" + getRw() + "," +
                "col=" + getCol() + "," +
                "ixfe=" + getIxfe() + "," +
                "isst=" + getIsst() + "]";
    }
}
