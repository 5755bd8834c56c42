/*
 * Keeps a single-file model in step with a save dialog: the constructor attaches a
 * SelectionUpdater to the view's chooser, which copies the selected file and current filter into
 * the model on each change.
 */
package com.daltevex.util.file;

import javax.swing.JFileChooser;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

public class SaveFileSelectionController implements FileSelectionController {
    public SaveFileSelectionController(final SingleFileSelectionModel model, final FileSelectionView view) {
        final JFileChooser fileChooser = view.getFileChooser();
        // Registered for every chooser property, so switching filters alone also refreshes the
        // model.
        fileChooser.addPropertyChangeListener(new SelectionUpdater(this, fileChooser, model));
    }

    static class SelectionUpdater
        implements PropertyChangeListener
    {

        @Override
        public void propertyChange(PropertyChangeEvent event)
        {
            File file = fileChooser.getSelectedFile();
            // The file need not exist or be readable; only a null or directory selection stores
            // null.
            if(file != null && !file.isDirectory())
            {
                model.setSelection(fileChooser.getFileFilter(), file);
            } else
            {
                model.setSelection(fileChooser.getFileFilter(), null);
            }
        }

        SelectionUpdater(SaveFileSelectionController controller, JFileChooser fileChooser, SingleFileSelectionModel model)
        {
            super();
            this.controller = controller;
            this.fileChooser = fileChooser;
            this.model = model;
        }

        final JFileChooser fileChooser;
        final SingleFileSelectionModel model;
        final SaveFileSelectionController controller;
    }
}
