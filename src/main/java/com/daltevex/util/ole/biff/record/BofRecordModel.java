/*
 * A record holding six integer fields beside the inherited type and data length, and each getter
 * returns its field unchanged.
 */
package com.daltevex.util.ole.biff.record;

public class BofRecordModel extends AbstractRecordModel {
    private int version;
    private int documentType;
    private int rupBuild;
    private int rupYear;
    private int bfh;
    private int sfo;

    public int getVersion() {
        return version;
    }

    public int getDocumentType() {
        return documentType;
    }

    public int getRupBuild() {
        return rupBuild;
    }

    public int getRupYear() {
        return rupYear;
    }

    public int getBfh() {
        return bfh;
    }

    public int getSfo() {
        return sfo;
    }

    /**
     * Prints version and document type under the short keys vers and dt, after the common type and
     * data length, then the remaining four fields in declaration order.
     */
    public String toString() {
        return getClass().getName() +
                "[type=" + java.lang.Integer.toHexString(getType()) + "h" + "," +
                "dataLength=" + getDataLength() + "," +
                "vers=" + getVersion() + "," +
                "dt=" + getDocumentType() + "," +
                "rupBuild=" + getRupBuild() + "," +
                "rupYear=" + getRupYear() + "," +
                "bfh=" + getBfh() + "," +
                "sfo=" + getSfo() + "]";
    }
}
