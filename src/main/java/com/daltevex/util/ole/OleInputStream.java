package com.daltevex.util.ole;

import java.io.InputStream;

public abstract class OleInputStream extends InputStream {

    public abstract byte readByte();

    @Override
    public int read() {
        // InputStream.read() must return 0-255; -1 is reserved for end of stream
        return readByte() & 0xFF;
    }
}
