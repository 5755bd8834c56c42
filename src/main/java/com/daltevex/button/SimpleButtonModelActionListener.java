/*
 * Runs the stored Swing action on each button press, passing an event with this listener as
 * source, id 0 and an empty command.
 */
package com.daltevex.button;

import java.awt.event.ActionEvent;

import javax.swing.Action;

class SimpleButtonModelActionListener extends ButtonAdapter {
    @Override
    public void buttonPressed(ButtonEvent buttonEvent) {
        action.actionPerformed(new ActionEvent(this, 0, ""));
    }

    Action action;
}
