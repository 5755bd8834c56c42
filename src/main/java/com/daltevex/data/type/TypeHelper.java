package com.daltevex.data.type;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Parses values stored as text.
 */
public class TypeHelper {

    /**
     * Parses a byte array stored as Base64 text of its deflated bytes.
     *
     * @throws DataFormatException if the text is no Base64 or no deflated data
     */
    public static byte[] parseByteArray(String s) throws DataFormatException {
        Inflater inflater = new Inflater();
        try {
            try {
                inflater.setInput(Base64.getDecoder().decode(s.trim()));
            } catch (IllegalArgumentException e) {
                throw new DataFormatException(e.getMessage());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int length = inflater.inflate(buffer);
                if (length == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("Incomplete deflated data");
                }
                out.write(buffer, 0, length);
            }
            return out.toByteArray();
        } finally {
            inflater.end();
        }
    }
}
