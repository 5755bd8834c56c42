/*
 * Abstract Swing component contract for file selection: subclasses expose their JFileChooser,
 * register choosable filters, set the current filter and preselect a file.
 */
package com.daltevex.util.file;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public abstract class FileSelectionView extends JComponent {
    public abstract JFileChooser getFileChooser();

    public abstract void addFileFilter(FileFilter fileFilter);

    public abstract void setSelectedFile(File file);

    public abstract void setFileFilter(FileFilter fileFilter);

}
