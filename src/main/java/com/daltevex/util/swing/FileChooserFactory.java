/*
 * Builds the file chooser lazily on the first getFileChooser call and returns that same instance
 * afterwards; subclasses can override createFileChooser to supply another chooser type.
 */
package com.daltevex.util.swing;

import javax.swing.JFileChooser;

public class FileChooserFactory {

    private static FileChooserFactory instance = new FileChooserFactory();

    private JFileChooser fileChooser = null;

    protected FileChooserFactory() {
    }

    public JFileChooser getFileChooser() {
        if (fileChooser == null) {
            fileChooser = createFileChooser();
        }

        return fileChooser;
    }

    protected JFileChooser createFileChooser() {
        return new MFileChooser();
    }

}
