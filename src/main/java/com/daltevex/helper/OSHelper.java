/*
 * Detects macOS from the lower-cased os.name system property prefix.
 */
package com.daltevex.helper;

public class OSHelper {

    public static boolean isMac() {
        return System.getProperty("os.name").toLowerCase().startsWith("mac os x");
    }
}
