/*
 * Static string helpers for file paths: reading, replacing and removing extensions, and splitting
 * a path at its last separator. Extension lookup lower-cases the result and treats ".gz" together
 * with the part before it as one extension. The File variant of replacement keeps the parent
 * directory and strips only a short trailing suffix. main prints sample replacements to standard
 * error.
 */
package com.daltevex.util.file;

import java.io.File;

public class FileHelper {

    /**
     * Gets the file extension.
     *
     * @param file the file
     * @return the file extension or <code>null</code> if there is none.
     */
    public static String getFileExtension(File file) {
        if (file != null) {
            // A null file gives null instead of an exception; a non-null file is looked up by its
            // full path string.
            return getFileExtension(file.getPath());
        } else {
            return null;
        }
    }

    /**
     *
     * accepts a file in plain text, like "C:/temp/test1.txt", or with a file protocol like
     * "file:/C:/temp/test1.txt" and returns something like  "txt"
     *
     * @param s
     * @return the file extension
     */
    public static String getFileExtension(String s) {
        String ext = null;
        int i = s.lastIndexOf('.');
        int sep = Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\'));
        // i > 0 rejects a leading dot such as ".profile", and i < length-1 rejects a trailing dot;
        // both give null.
        if (i > 0 && i > sep && i < s.length() - 1) {
            ext = s.substring(i + 1).toLowerCase();
            // Keeps the stem so that a second dot can be searched for when the extension is "gz".
            s = s.substring(0, i);
        }
        // Example: "data.TAR.gz" first gives "gz", then the stem "data.TAR" yields "tar.gz".
        if (ext != null && ext.equals("gz")) {
            // search for another dot!
            int j = s.lastIndexOf('.');
            if (j > 0 && j > sep && j < s.length() - 1) {
                String ext2 = s.substring(j + 1).toLowerCase();
                ext = ext2 + '.' + ext;
            }
        }
        return ext;
    }

    /**
     * Replaces the extension of a file.  If <code>file</code> does not have an extension (delimited by '.'), the new
     * extension is appended.
     *
     * @param extension    file extension without '.'
     * @return the file with the new extension
     */
    public static File replaceExtension(File file, String extension) {
        File parent;
        if (file != null && file.getParentFile() != null) {
            parent = file.getParentFile();
        } else {
            parent = null;
        }

        String fileName;
        if (file != null) {
            fileName = file.getName();
        } else {
            // A null file is treated as "Untitled", which has no parent directory.
            fileName = "Untitled";
        }

        // The match is case-sensitive, so "a.JPG" with "jpg" does not match and is replaced.
        if (fileName.endsWith("." + extension)) {
            return file;
        }
        
        int iExtension = fileName.lastIndexOf(".");

        // Only a suffix of at most four characters after the dot counts as an extension.
        // "test.mtms" (dot to end is 5) becomes "test.jpg", while "test.template" (9) becomes
        // "test.template.jpg".
        if (iExtension > 0 && fileName.length() - iExtension <= 5) {
            String tempFileName = fileName.substring(0, iExtension);
            // A null parent makes the result a bare file name.
            return new File(parent, tempFileName + "." + extension);
        } else {
            return new File(parent, fileName + "." + extension);
        }
    }

    public static String replaceExtension(String file, String extension) {
        String fileName;
        if (file != null) {
            fileName = file;
        } else {
            fileName = "Untitled";
        }

        if (fileName.endsWith("." + extension)) {
            return fileName;
        }

        int iExtension = fileName.lastIndexOf(".");

        // Unlike the File variant, there is no length limit here, so "test.template" becomes
        // "test.jpg".
        if (iExtension > 0 && iExtension > Math.max(fileName.lastIndexOf("/"), fileName.lastIndexOf("\\"))) {
            String tempFileName = fileName.substring(0, iExtension);
            return tempFileName + "." + extension;
        } else {
            return fileName + "." + extension;
        }
    }

    /**
     * Removes the file extension of file, delimited by '.'.
     *
     * @param file
     * @return
     */
    public static String removeExtension(String file) {
        // Cuts at the last dot, so only the final part is removed: "a.tar.gz" gives "a.tar". A
        // null argument throws NullPointerException.
        if (file.contains(".")) {
            return file.substring(0, file.lastIndexOf("."));
        } else {
            return file;
        }
    }

    /**
     * Extracts the file name of a path or URL.
     * @param path the path or URL
     * @return the file name
     */
    public static String getFileName(String path) {
        // With no separator, the whole string is already the file name.
        if (!path.contains("\\") && !path.contains("/")) {
            return path;
        } else {
            // Both separators are checked so that Windows, Unix and URL paths work.
            // "C:\dir/file.txt" gives "file.txt", and a path ending in a separator gives an empty
            // string.
            return path.substring(Math.max(path.lastIndexOf("\\"), path.lastIndexOf("/")) + 1, path.length());
        }
    }

    /**
     * Extracts the parent path of a path or URL.
     * @param path the path or URL
     * @return the parent path or the path if it contains no parent
     */
    public static String getParentPath(String path) {
        if (!path.contains("\\") && !path.contains("/")) {
            // With no separator, the path itself is returned rather than an empty string.
            return path;
        } else {
            // The separator is excluded: "/Users/x/a.png" gives "/Users/x", and "/a" gives an
            // empty string.
            return path.substring(0, Math.max(path.lastIndexOf("\\"), path.lastIndexOf("/")));
        }
    }

    /**
     * Extracts the directory of a path or URL.
     * @param path the path or URL
     * @return the parent path or an empty string if it contains no parent
     */
    public static String getDirectory(String path) {
        if (!path.contains("\\") && !path.contains("/")) {
            return "";
        } else {
            return getParentPath(path);
        }
    }

    /**
     * Appends an extension to a file.
     *
     * @param extension    file extension without '.'
     * @return the file with the extension appended
     */
    public static File addExtension(File file, String extension) {
        return new File(file.getPath() + "." + extension);
    }

    public static void main(String[] args) {
        File[] files = new File[] {
                new File("test.png"),
                new File("test.xxx.png"),
                new File("test.template"),
                new File("test.mtms"),
                new File("test.xmtms"),
                new File("/Users/sample/test.png", "test.png"),
                new File("/Users/sample/test.png", "test.xxx.png"),
                new File("/Users/sample/test.png", "test.template"),
                new File("/Users/sample/test.png", "test.mtms"),
                new File("/Users/sample/test.png", "test.xmtms"),
        };

        for (File file : files) {
            // Shows how the four-character limit treats each sample, both as a bare name and under
            // a parent directory.
            System.err.println(file + " -> " + FileHelper.replaceExtension(file, "jpg"));
        }
    }
}
