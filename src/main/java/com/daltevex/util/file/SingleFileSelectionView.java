/*
 * Places a file chooser, opened in the directory named by the user.dir system property, inside
 * this component under a horizontal proportional layout. The model's filter is added to the
 * chooser's choosable list and then made current, so the dialog starts filtered by it; the
 * remaining methods forward to the chooser.
 */
package com.daltevex.util.file;

import com.daltevex.layoutmanager.HorizontalProportionalLayoutManager;
import com.daltevex.layoutmanager.RelativeProportionalConstraint;
import com.daltevex.util.swing.MFileChooser;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class SingleFileSelectionView extends FileSelectionView {
    private SingleFileSelectionModel model;
    private final JFileChooser fileChooser;

    public SingleFileSelectionView(SingleFileSelectionModel model) {
        // Defaults to FILES_ONLY, so directories cannot be chosen.
        this(model, JFileChooser.FILES_ONLY);
    }

    public SingleFileSelectionView(SingleFileSelectionModel model, int fileSelectionMode) {
        this.model = model;
        fileChooser = new MFileChooser(new File(System.getProperty("user.dir")));
        fileChooser.setFileSelectionMode(fileSelectionMode);
        addFileFilter(model.getFileFilter());
        setFileFilter(model.getFileFilter());
        setLayout(new HorizontalProportionalLayoutManager());
        add(fileChooser, new RelativeProportionalConstraint());

        // Lays out the just-added chooser at once.
        validate();
    }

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
