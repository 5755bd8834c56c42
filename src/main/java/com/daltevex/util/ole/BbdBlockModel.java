/*
 * Reads a block as 32-bit little-endian entries; toString lists the first 128 of them, at byte
 * offsets 0 to 508.
 */
package com.daltevex.util.ole;

public class BbdBlockModel extends AbstractBlockModel {


    public int getBlockEntry(int offset) {
        return unsignedIntAt(offset);
    }

    public String toString() {
        String s = getClass().getName() + "[big_block_depot=";

        for (int i = 0; i < 128; i++) {
            s += getBlockEntry(i * 4) + "/";
        }

        s += "]";
        return s;
    }
}
