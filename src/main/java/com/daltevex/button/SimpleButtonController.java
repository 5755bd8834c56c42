package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Controller for a simple button.
 * <p>
 * The controller accepts user input, decides whether to perform a
 * task associated with a button, and propagates this event to the
 * model.</p>
 * <p>
 * Related classes: {@link ButtonModel}, {@link SimpleButtonModel},
 * {@link ButtonView}
 * </p>
 */
public final class SimpleButtonController implements ButtonController {

    public SimpleButtonController(final ButtonView buttonView, final ButtonModel buttonModel) {
        buttonView.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (buttonModel.isEnabled()) {
                    buttonModel.setSelected(this, true);
                }
            }

            @Override
            public void mouseReleased(MouseEvent mouseEvent) {
                if (buttonModel.isEnabled()) {
                    buttonModel.press(this);
                    buttonModel.setSelected(this, false);
                }
            }
        });
    }
}
