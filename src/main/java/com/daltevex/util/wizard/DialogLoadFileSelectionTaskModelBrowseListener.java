/*
 * Opens the owner's file chooser as an open dialog over parent. On approval, it puts the chosen
 * file's absolute path into the text field and records the filter together with the file in the
 * owner's selection model; cancelling changes nothing.
 */
package com.daltevex.util.wizard;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

class DialogLoadFileSelectionTaskModelBrowseListener implements ActionListener {
    Component parent;
    JTextField pathField;
    DialogLoadFileSelectionTaskModel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser fc = owner.getSelectionView().getFileChooser();
        // Rescanning before showing lists files created since the chooser was last opened.
        fc.rescanCurrentDirectory();
        if (fc.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
            pathField.setText(fc.getSelectedFile().getAbsolutePath());
            owner.selectionModel.setSelection(fc.getFileFilter(), fc.getSelectedFile());
        }
    }
}
