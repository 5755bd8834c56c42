package com.daltevex.util.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSaveFileSelectionTaskModelClosure3 implements ActionListener {
    DialogSaveFileSelectionTaskModel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.fireNext(new TaskEvent(this, owner.getTaskModel()));
    }
}
