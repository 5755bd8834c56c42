/*
 * Reads one 0x80-byte entry out of a block, chosen by index. Each getter adds a fixed field offset
 * to index * 0x80, so index 3 reads its name size at 0x180 + 0x40 = 0x1c0. The name is UTF-16
 * text, and getNameSize gives its byte length with the terminator included.
 */
package com.daltevex.util.ole;

public class PpsBlockModel extends AbstractBlockModel {
    private int index;

    public int getNameSize() {
        return unsignedShortAt(index * 0x80 + 0x40);
    }


    /**
     * A name size of 8 gives three characters taken from the entry's first six bytes.
     */
    public String getName() {
        return readUtf16String(index * 0x80 + 0x00, getNameSize());
    }

    /**
     * The type is a single unsigned byte at 0x42, in the range 0-255.
     */
    public int getType() {
        return unsignedByteAt(index * 0x80 + 0x42);
    }

    public int getPrevious() {
        return unsignedIntAt(index * 0x80 + 0x44);
    }

    public int getNext() {
        return unsignedIntAt(index * 0x80 + 0x48);
    }

    public int getDirectory() {
        return unsignedIntAt(index * 0x80 + 0x4c);
    }

    public int getStartingBlock() {
        return unsignedIntAt(index * 0x80 + 0x74);
    }

    public int getSize() {
        return unsignedIntAt(index * 0x80 + 0x78);
    }


    public String toString() {
        return getClass().getName() +
                "[name=" + getName() + "," +
                "sizeOfName=" + getNameSize() + "," +
                "type=" + getType() + "," +
                "previous=" + getPrevious() + "," +
                "next=" + getNext() + "," +
                "directory=" + getDirectory() + "," +
                "startingBlock=" + getStartingBlock() + "," +
                "size=" + getSize() + "]";
    }
}
