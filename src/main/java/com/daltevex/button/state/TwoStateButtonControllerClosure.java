package com.daltevex.button.state;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TwoStateButtonControllerClosure extends MouseAdapter{
    StateButtonModel model;

    @Override
    public void mousePressed(MouseEvent e) {
        model.advance(this);
    }
}
