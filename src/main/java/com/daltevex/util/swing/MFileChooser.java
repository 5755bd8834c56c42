package com.daltevex.util.swing;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * The file chooser of the library's dialogs.
 */
public class MFileChooser extends JFileChooser {

    public MFileChooser() {
    }

    public MFileChooser(File currentDirectory) {
        super(currentDirectory);
    }
}
