/*
 * Stand-in for Synthetica's operating system helper (de.javasoft.util.OS), which Maven Central does not serve:
 * tells the current operating system from the os.name system property.
 */
package de.javasoft.util;

public enum OS {
    Windows, Mac, Linux, Other;

    public static OS getCurrentOS() {
        String name = System.getProperty("os.name", "").toLowerCase();
        if (name.startsWith("windows")) {
            return Windows;
        } else if (name.startsWith("mac")) {
            return Mac;
        } else if (name.startsWith("linux")) {
            return Linux;
        }
        return Other;
    }
}
