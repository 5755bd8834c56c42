/*
 * Signals the owner's next step without reading the chooser again, so the step goes on with
 * whatever the selection model already holds.
 */
package com.daltevex.util.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSaveFileSelectionTaskModelNextListener implements ActionListener {
    DialogSaveFileSelectionTaskModel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.fireNext(new TaskEvent(this, owner.getTaskModel()));
    }
}
