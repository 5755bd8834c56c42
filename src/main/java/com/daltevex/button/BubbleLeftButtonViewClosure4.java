package com.daltevex.button;

class BubbleLeftButtonViewClosure4 implements ButtonListener {

    @Override
    public void buttonPressed(ButtonEvent event) {
    }

    @Override
    public void stateChanged(ButtonEvent event) {
    }

    BubbleLeftButtonViewClosure4() {
    }
}
