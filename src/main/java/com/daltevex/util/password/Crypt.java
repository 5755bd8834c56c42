package com.daltevex.util.password;

import org.apache.commons.codec.digest.UnixCrypt;

/**
 * Traditional Unix (DES) crypt.
 */
class Crypt {

    /**
     * Encrypts a password like the Unix crypt(3) function.
     *
     * @param salt     the salt; its first two characters are used
     * @param original the password
     * @return the 13 character result, starting with the two salt characters
     */
    static String crypt(String salt, String original) {
        return UnixCrypt.crypt(original, salt.substring(0, 2));
    }
}
