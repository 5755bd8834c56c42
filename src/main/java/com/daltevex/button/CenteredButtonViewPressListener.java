/*
 * Sets the centered view's pressed flag on mouse press and clears it on release, repainting each
 * time. Only the release notifies the button model. Both fields must be assigned first.
 */
package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CenteredButtonViewPressListener extends MouseAdapter {
    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        view.pressed = true;
        view.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        view.pressed = false;
        view.repaint();
        buttonModel.press(this);
    }

    CenteredButtonView view;
    ButtonModel buttonModel;
}
