package com.daltevex.util.file;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

class LoadFileSelectionController$1
    implements PropertyChangeListener
{

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        File file = fileChooser.getSelectedFile();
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
