/*
 * Before signalling next, copies the chooser's current filter and selected file into the selection
 * model, so the next step sees what the chooser holds even when Browse was never approved.
 */
package com.daltevex.util.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLoadFileSelectionTaskModelNextListener implements ActionListener {
    DialogLoadFileSelectionTaskModel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.selectionModel.setSelection(owner.getSelectionView().getFileChooser().getFileFilter(), owner.getSelectionView().getFileChooser().getSelectedFile());
        owner.fireNext(new TaskEvent(this, owner.getTaskModel()));
    }
}
