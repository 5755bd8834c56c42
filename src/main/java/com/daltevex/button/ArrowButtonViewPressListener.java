/*
 * Sets the arrow view's pressed flag on mouse press and clears it on release, repainting each
 * time. Only the release notifies the button model. view and model must be assigned before events
 * arrive.
 */
package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ArrowButtonViewPressListener extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent event) {
        view.pressed = true;
        view.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        view.pressed = false;
        view.repaint();
        model.press(this);
    }

    ButtonModel model;
    ArrowButtonView view;

    ArrowButtonViewPressListener() {
    }
}
