/*
 * A record holding three integer fields and a double, num, each returned unchanged.
 */
package com.daltevex.util.ole.biff.record;

public class NumberRecordModel extends AbstractRecordModel {
    private int rw;
    private int col;
    private int ixfe;
    private double num;

    public int getRw() {
        return rw;
    }

    public int getCol() {
        return col;
    }

    public int getIxfe() {
        return ixfe;
    }

    public double getNum() {
        return num;
    }

    /**
     * num is printed with Java's double formatting, so a value of 1 shows as 1.0.
     */
    public String toString() {
        return getClass().getName() +
                "[type=" + java.lang.Integer.toHexString(getType()) + "h" + "," +
                "dataLength=" + getDataLength() + "," +
                "rw=" + getRw() + "," +
                "col=" + getCol() + "," +
                "ixfe=" + getIxfe() + "," +
                "num=" + getNum() + "]";
    }
}
