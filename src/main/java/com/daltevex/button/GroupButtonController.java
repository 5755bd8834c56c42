/*
 * On mouse press, selects and fires the button only if the model is enabled and not already
 * selected. Pressing an already selected grouped button therefore does nothing, and this listener
 * never deselects.
 */
package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Controller for a toggle button that belongs to a group.
 */
public final class GroupButtonController implements ButtonController {

    public GroupButtonController(ButtonView buttonView, final ButtonModel buttonModel) {
        buttonView.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (buttonModel.isEnabled() && !buttonModel.isSelected()) {
                    buttonModel.setSelected(this, true);
                    buttonModel.press(this);
                }
            }
        });
    }

}
