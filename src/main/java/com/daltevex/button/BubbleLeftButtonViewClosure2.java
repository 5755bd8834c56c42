package com.daltevex.button;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class BubbleLeftButtonViewClosure2 extends ComponentAdapter {

    @Override
    public void componentResized(ComponentEvent event) {
        view.updateSize();
        view.repaint();
    }

    BubbleLeftButtonView view;

    BubbleLeftButtonViewClosure2() {
    }
}
