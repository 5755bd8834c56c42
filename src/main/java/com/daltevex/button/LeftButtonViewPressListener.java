/*
 * Forwards each mouse press directly to the button model, with this listener as source.
 */
package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LeftButtonViewPressListener extends MouseAdapter {
    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        buttonModel.press(this);
    }

    ButtonModel buttonModel;
}
