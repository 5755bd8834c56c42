/*
 * Reads header fields as 32-bit little-endian values from fixed byte offsets: two block counts,
 * the root and SBD start blocks, and a list of BBD block numbers.
 */
package com.daltevex.util.ole;

public class HeaderBlockModel extends AbstractBlockModel {

    public int getBbdBlockCount() {
        return unsignedIntAt(0x2c);
    }

    public int getXbbdBlockCount() {
        return unsignedIntAt(0x48);
    }

    public int getRootStartBlock() {
        return unsignedIntAt(0x30);
    }


    public int getSbdStartBlock() {
        return unsignedIntAt(0x3c);
    }

    /**
     * List entries start at 0x4c and sit four bytes apart, so index 2 reads offset 0x54.
     */
    public int getBbdListEntry(int index) {
        return unsignedIntAt(0x4c + index * 4);
    }


    public String toString() {
        String s = getClass().getName() +
                "[num_of_bbd_blocks=" + getBbdBlockCount() + "," +
                "num_of_xbbd_blocks=" + getXbbdBlockCount() + "," +
                "root_startblock=" + getRootStartBlock() + "," +
                "sbd_startblock=" + getSbdStartBlock() + "," +
                "bbd_list=";

        // Prints as many list entries as getBbdBlockCount reports.
        for (int i = 0; i < getBbdBlockCount(); i++) {
            s += getBbdListEntry(i) + "/";
        }

        s += "]";
        return s;
    }
}
