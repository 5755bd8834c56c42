/*
 * Advances the state button model one step on each mouse press, with this listener as source.
 * model must be assigned first.
 */
package com.daltevex.button.state;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TwoStateButtonControllerAdvanceListener extends MouseAdapter{
    StateButtonModel model;

    @Override
    public void mousePressed(MouseEvent e) {
        model.advance(this);
    }
}
