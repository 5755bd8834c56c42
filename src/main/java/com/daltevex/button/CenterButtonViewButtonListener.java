/*
 * Button listener for the center view. It ignores both press and state-change events.
 */
package com.daltevex.button;

class CenterButtonViewButtonListener implements ButtonListener {

    @Override
    public void buttonPressed(ButtonEvent event) {
    }

    @Override
    public void stateChanged(ButtonEvent event) {
    }

    CenterButtonViewButtonListener() {
    }
}
