/*
 * Finds a block's successor across 128-entry BbdBlockModel blocks, so block 130 reads entry 2 of
 * the second block.
 */
package com.daltevex.util.ole;

import java.util.Vector;

public class SimpleBbdModel implements BbdModel {
    private Vector blocks = new Vector();

    @Override
    public int getNextBlock(int block) {
        return ((BbdBlockModel) blocks.get(block / 128)).getBlockEntry((block % 128) * 4);
    }
}
