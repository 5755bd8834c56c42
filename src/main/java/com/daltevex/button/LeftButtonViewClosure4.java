package com.daltevex.button;

class LeftButtonViewClosure4 implements ButtonListener {
    @Override
    public void buttonPressed(ButtonEvent buttonEvent) {
    }

    @Override
    public void stateChanged(ButtonEvent buttonEvent) {
    }

}
