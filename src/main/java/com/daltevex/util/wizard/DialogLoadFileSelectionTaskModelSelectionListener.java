/*
 * Re-checked on each selection change: the OK button is enabled only while a file is selected and
 * exists on disk.
 */
package com.daltevex.util.wizard;

import com.daltevex.util.file.FileSelectionEvent;
import com.daltevex.util.file.FileSelectionListener;

class DialogLoadFileSelectionTaskModelSelectionListener implements FileSelectionListener {
    DialogLoadFileSelectionTaskModel owner;

    public void selectionChanged(FileSelectionEvent e) {
        owner.okButton.setEnabled(owner.selectionModel.getFile() != null && owner.selectionModel.getFile().exists());
    }
}
