/*
 * Implements the view contract by forwarding each call to one JFileChooser made when the object is
 * built; getFileChooser returns that same instance so listeners can be attached to it.
 */
package com.daltevex.util.file;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class MultipleFileSelectionView extends FileSelectionView {
    private JFileChooser fileChooser = new JFileChooser();

    @Override
    public void addFileFilter(FileFilter fileFilter) {
        fileChooser.addChoosableFileFilter(fileFilter);
    }

    @Override
    public void setSelectedFile(File file) {
        fileChooser.setSelectedFile(file);
    }

    @Override
    public void setFileFilter(FileFilter fileFilter) {
        fileChooser.setFileFilter(fileFilter);
    }

    @Override
    public JFileChooser getFileChooser() {
        return fileChooser;
    }
}
