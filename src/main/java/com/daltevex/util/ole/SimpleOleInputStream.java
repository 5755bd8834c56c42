/*
 * Streams an entry's bytes out of 512-byte blocks and follows the BbdModel chain each time a block
 * is used up. Reading stops once the entry's size is reached.
 */
package com.daltevex.util.ole;

public class SimpleOleInputStream extends OleInputStream {
    private PpsBlockModel entry;
    private BbdModel bbd;
    private byte[][] blocks;
    private int currentBlock;
    private int offset;


    private int bytesRead;

    @Override
    public byte readByte() {
        byte value = blocks[currentBlock][offset];
        advance();
        return value;
    }

    /**
     * Checks the remaining count before delegating, so read gives -1 at the end of the entry
     * instead of reading past its size.
     */
    @Override
    public int read() {
        // -1 once the entry's size has been read
        return available() > 0 ? super.read() : -1;
    }

    public int getSize() {
        return entry.getSize();
    }

    public int available() {
        return getSize() - bytesRead;
    }


    private void advance() {
        offset++;

        // The chain is queried with currentBlock - 1 and the answer is stored plus one, so the
        // index into blocks stays one above the chain's block numbers.
        if (offset >= 512) {
            offset = 0;
            currentBlock = bbd.getNextBlock(currentBlock - 1) + 1;
        }

        bytesRead++;
    }
}
