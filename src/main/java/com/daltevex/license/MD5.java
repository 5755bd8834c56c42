package com.daltevex.license;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 digest of a text.
 */
public class MD5 {
    private final String text;
    private byte[] digest;

    public MD5(String text) {
        this.text = text;
    }

    /**
     * Computes the digest of the text's UTF-8 bytes.
     */
    public void compute() {
        digest = DigestUtils.md5(text);
    }

    /**
     * Returns the digest computed by {@link #compute()} as 32 upper case hexadecimal digits.
     */
    public String hexDigest() {
        return Hex.encodeHexString(digest, false);
    }

    /**
     * Decodes hexadecimal digits, e.g. the last characters of a key, into an int.
     */
    public static int digestToInt(String s) {
        return Integer.parseInt(s, 16);
    }
}
