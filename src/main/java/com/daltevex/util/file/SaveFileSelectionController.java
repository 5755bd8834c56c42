package com.daltevex.util.file;

import javax.swing.JFileChooser;

public class SaveFileSelectionController implements FileSelectionController {
    public SaveFileSelectionController(final SingleFileSelectionModel model, final FileSelectionView view) {
        final JFileChooser fileChooser = view.getFileChooser();
        fileChooser.addPropertyChangeListener(new SaveFileSelectionController$1(this, fileChooser, model));
    }
}
