/*
 * No-op listener, so subclasses override only the callbacks they need.
 */
package com.daltevex.button;

public abstract class ButtonAdapter implements ButtonListener {

    @Override
    public void buttonPressed(ButtonEvent e) {
    }

    @Override
    public void stateChanged(ButtonEvent e) {
    }

}
