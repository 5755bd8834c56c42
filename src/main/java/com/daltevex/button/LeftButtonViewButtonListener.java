/*
 * Button listener for the left view. It ignores both press and state-change events.
 */
package com.daltevex.button;

class LeftButtonViewButtonListener implements ButtonListener {
    @Override
    public void buttonPressed(ButtonEvent buttonEvent) {
    }

    @Override
    public void stateChanged(ButtonEvent buttonEvent) {
    }

}
