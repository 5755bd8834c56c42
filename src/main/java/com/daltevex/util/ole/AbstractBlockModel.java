/*
 * Wraps a raw byte array and decodes little-endian unsigned fields and UTF-16 text from it at
 * given offsets. Subclasses map their fixed layouts onto these helpers, and toString renders the
 * whole array as a hex dump.
 */
package com.daltevex.util.ole;

public class AbstractBlockModel implements BlockModel {
    private byte[] data;

    /**
     * A signed Java byte becomes 0-255 here, so byte -1 gives -1 + 256 = 255.
     */
    protected int unsignedByteAt(int offset) {
        int value = data[offset];
        if (value < 0) {
            value += 256;
        }

        return value;
    }

    /**
     * The low byte comes first: bytes 0x34 then 0x12 give 0x34 + (0x12 << 8) = 0x1234.
     */
    protected int unsignedShortAt(int offset) {
        return unsignedByteAt(offset + 0) + (unsignedByteAt(offset + 1) << 8);
    }

    /**
     * Four bytes are read low to high, and a top byte of 0x80 or more lands in the sign bit, so
     * the int comes out negative.
     */
    protected int unsignedIntAt(int offset) {
        return unsignedByteAt(offset + 0) + (unsignedByteAt(offset + 1) << 8) + (unsignedByteAt(offset + 2) << 16) + (unsignedByteAt(offset + 3) << 24);
    }

    /**
     * length counts bytes including a two-byte terminator, so length 10 yields four chars, and any
     * length below 2 gives an empty string.
     */
    protected String readUtf16String(int offset, int length) {
        char[] chars = new char[Math.max(length / 2 - 1, 0)];
        for (int i = 0; i < length / 2 - 1; i++) {
            chars[i] = (char) unsignedShortAt(offset + i * 2);
        }
        return new java.lang.String(chars);
    }

    /**
     * Prints sixteen bytes per line, each as two hex digits followed by a space.
     */
    private String hexDump() {
        String result = "";
        for (int i = 0; i < data.length; i++) {
            result += toHex(data[i]) + " ";
            if ((i + 1) % 16 == 0) {
                result += "\n";
            }
        }
        return result;
    }

    private java.lang.String toHex(byte b) {
        int value = b;
        if (value < 0) {
            value += 256;
        }

        if (value >= 16) {
            return java.lang.Integer.toHexString(value);
        } else {
            return "0" + java.lang.Integer.toHexString(value);
        }
    }

    public String toString() {
        return hexDump();
    }
}
