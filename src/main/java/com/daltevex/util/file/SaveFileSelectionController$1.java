package com.daltevex.util.file;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

class SaveFileSelectionController$1
    implements PropertyChangeListener
{

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        File file = fileChooser.getSelectedFile();
        if(file != null && !file.isDirectory())
        {
            model.setSelection(fileChooser.getFileFilter(), file);
        } else
        {
            model.setSelection(fileChooser.getFileFilter(), null);
        }
    }

    SaveFileSelectionController$1(SaveFileSelectionController savefileselectioncontroller, JFileChooser jfilechooser, SingleFileSelectionModel singlefileselectionmodel)
    {
        super();
        controller = savefileselectioncontroller;
        fileChooser = jfilechooser;
        model = singlefileselectionmodel;
    }

    final JFileChooser fileChooser;
    final SingleFileSelectionModel model;
    final SaveFileSelectionController controller;
}
