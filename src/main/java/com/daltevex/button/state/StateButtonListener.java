/*
 * Callback that a state model invokes after each advance of its state.
 */
package com.daltevex.button.state;

public interface StateButtonListener {

    void stateChanged(final StateButtonEvent event);
}
