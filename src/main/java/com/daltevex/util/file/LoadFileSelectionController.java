/*
 * Supplies two property-change listeners that copy a chooser's state into a selection model, one
 * typed for FileSelectionModel and one for SingleFileSelectionModel. Each reads the chooser's
 * selected file and current filter on every event.
 */
package com.daltevex.util.file;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import javax.swing.JFileChooser;

public class LoadFileSelectionController implements FileSelectionController {

    static class SelectionUpdater
        implements PropertyChangeListener
    {

        @Override
        public void propertyChange(PropertyChangeEvent event)
        {
            File file = fileChooser.getSelectedFile();
            // Only a file that exists, is readable and is not a directory is stored; a null,
            // missing, unreadable or directory selection stores null together with the filter.
            if(file != null && !file.isDirectory() && file.exists() && file.canRead())
            {
                selectionModel.setSelection(fileChooser.getFileFilter(), file);
            } else
            {
                selectionModel.setSelection(fileChooser.getFileFilter(), null);
            }
        }

        JFileChooser fileChooser;
        FileSelectionModel selectionModel;
    }

    static class SingleSelectionUpdater
        implements PropertyChangeListener
    {

        @Override
        public void propertyChange(PropertyChangeEvent event)
        {
            File file = fileChooser.getSelectedFile();
            // Same acceptance test as SelectionUpdater, applied to a single-file model.
            if(file != null && !file.isDirectory() && file.exists() && file.canRead())
            {
                selectionModel.setSelection(fileChooser.getFileFilter(), file);
            } else
            {
                selectionModel.setSelection(fileChooser.getFileFilter(), null);
            }
        }

        JFileChooser fileChooser;
        SingleFileSelectionModel selectionModel;
    }
}
