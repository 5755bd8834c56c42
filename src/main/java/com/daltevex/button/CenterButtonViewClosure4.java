package com.daltevex.button;

class CenterButtonViewClosure4 implements ButtonListener {

    @Override
    public void buttonPressed(ButtonEvent event) {
    }

    @Override
    public void stateChanged(ButtonEvent event) {
    }

    CenterButtonViewClosure4() {
    }
}
