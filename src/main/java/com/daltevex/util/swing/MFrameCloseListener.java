/*
 * Routes a window close request to the frame's close action when one is set, otherwise disposes
 * the window.
 */
package com.daltevex.util.swing;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MFrameCloseListener extends WindowAdapter {

    MFrame frame;

    @Override
    public void windowClosing(WindowEvent e) {
        if (frame.closeAction != null) {
            // The event carries id 0 and no command.
            frame.closeAction.actionPerformed(new ActionEvent(this, 0, null));
        } else {
            e.getWindow().dispose();
        }
    }

}
