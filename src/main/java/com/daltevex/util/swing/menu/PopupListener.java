/*
 * Shows the stored popup menu at the mouse position when a press or release is the platform's
 * popup trigger. Both events are checked because platforms differ on which of the two is the
 * trigger.
 */
package com.daltevex.util.swing.menu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class PopupListener extends MouseAdapter {

    private JPopupMenu popupMenu;

    public PopupListener() {
    }

    public PopupListener(JPopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }


}
