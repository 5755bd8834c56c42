package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Controller for a toggle button that does not belong to a group: each press switches it on or off.
 */
public final class SwitchingButtonController implements ButtonController {

    public SwitchingButtonController(ButtonView buttonView, final ButtonModel buttonModel) {
        buttonView.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (buttonModel.isEnabled()) {
                    buttonModel.setSelected(this, !buttonModel.isSelected());
                    buttonModel.press(this);
                }
            }
        });
    }

}
