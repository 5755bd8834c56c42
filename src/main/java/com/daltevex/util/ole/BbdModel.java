/*
 * Maps a block number to the number of the block that follows it.
 */
package com.daltevex.util.ole;

public interface BbdModel {
    public int getNextBlock(int block);
}
