/*
 * Opens the owner's file chooser as a save dialog. On approval, it replaces the chosen file's
 * extension with the extension of the selected filter, shows the resulting absolute path in the
 * owner's path field, and records the filter together with the adjusted file in the selection
 * model.
 */
package com.daltevex.util.wizard;

import com.daltevex.util.file.FileHelper;
import com.daltevex.util.file.filter.AbstractFileFilter;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

class DialogSaveFileSelectionTaskModelBrowseListener implements ActionListener {
    Component parent;
    DialogSaveFileSelectionTaskModel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser fc = owner.getSelectionView().getFileChooser();
        fc.rescanCurrentDirectory();
        if (fc.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
            // Requires every filter in this chooser to be an AbstractFileFilter, since the cast is
            // unchecked; the file, not what the user typed, is what gets recorded below.
            File file = FileHelper.replaceExtension(fc.getSelectedFile(), ((AbstractFileFilter) fc.getFileFilter()).getExtension());
            owner.pathField.setText(file.getAbsolutePath());
            owner.selectionModel.setSelection(fc.getFileFilter(), file);
        }
    }
}
