/*
 * Save-file task model that builds its selection view lazily, on first request. It wires a save
 * controller to the model and view, shows the chooser buttons, preselects initialFile and
 * registers the filters before selecting initialFilter. Later calls return the same view.
 */
package com.daltevex.util.wizard;

import com.daltevex.util.file.FileSelectionView;
import com.daltevex.util.file.SaveFileSelectionController;
import com.daltevex.util.file.SingleFileSelectionModel;
import com.daltevex.util.file.SingleFileSelectionView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class DialogSaveFileSelectionTaskModel extends SaveFileSelectionTaskModel {
    JButton okButton;
    private FileSelectionView selectionView;
    SingleFileSelectionModel selectionModel;
    JTextField pathField;
    private File initialFile;
    private FileFilter initialFilter;
    private List fileFilters = new ArrayList();


    public FileSelectionView getSelectionView() {
        if (selectionView == null) {
            selectionView = new SingleFileSelectionView(selectionModel);
            // The controller is constructed over model and view but not stored here.
            new SaveFileSelectionController(selectionModel, selectionView);

            selectionView.getFileChooser().setControlButtonsAreShown(true);
            // The preselected file is applied before the filters are added and the initial filter
            // is chosen.
            selectionView.setSelectedFile(initialFile);
            for (Iterator iterator = fileFilters.iterator(); iterator.hasNext();) {
                FileFilter filter = (FileFilter) iterator.next();
                selectionView.addFileFilter(filter);
            }
            selectionView.setFileFilter(initialFilter);
        }
        return selectionView;
    }

}
