/*
 * Forwards each mouse press directly to the button model, with this listener as source. Releases
 * are not handled.
 */
package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BubbleLeftButtonViewPressListener extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent event) {
        model.press(this);
    }

    ButtonModel model;

    BubbleLeftButtonViewPressListener() {
    }
}
