/*
 * Turns a Back press into a back event on the owning task model, with this listener as source and
 * the owner's task model as payload.
 */
package com.daltevex.util.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSaveFileSelectionTaskModelBackListener implements ActionListener {
    DialogSaveFileSelectionTaskModel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.fireBack(new TaskEvent(this, owner.getTaskModel()));
    }
}
