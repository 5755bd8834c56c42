/*
 * Callbacks for a model's press and selection-change notifications.
 */
package com.daltevex.button;

public interface ButtonListener {

    void buttonPressed(ButtonEvent e);

    void stateChanged(ButtonEvent e);

}
