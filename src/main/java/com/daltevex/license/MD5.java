package com.daltevex.license;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a text.
 */
public class MD5 {
    private final String text;
    private byte[] digest;

    public MD5(String text) {
        this.text = text;
    }

    public void compute() {
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the digest computed by {@link #compute()} as 32 upper case hexadecimal digits.
     */
    public String hexDigest() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            buffer.append(Character.toUpperCase(Character.forDigit((digest[i] >> 4) & 0xF, 16)));
            buffer.append(Character.toUpperCase(Character.forDigit(digest[i] & 0xF, 16)));
        }
        return buffer.toString();
    }

    /**
     * Decodes hexadecimal digits, e.g. the last characters of a key, into an int.
     */
    public static int digestToInt(String s) {
        return Integer.parseInt(s, 16);
    }
}
