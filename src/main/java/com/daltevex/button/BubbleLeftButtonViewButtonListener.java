/*
 * Button listener for the bubble left view. It ignores both press and state-change events.
 */
package com.daltevex.button;

class BubbleLeftButtonViewButtonListener implements ButtonListener {

    @Override
    public void buttonPressed(ButtonEvent event) {
    }

    @Override
    public void stateChanged(ButtonEvent event) {
    }

    BubbleLeftButtonViewButtonListener() {
    }
}
