/*
 * Counts cyclically through stateCount states, starting at 0. Each advance moves to the next
 * state, wraps back to 0 past the last one, and then notifies every listener in the vector in
 * order.
 */
package com.daltevex.button.state;

import java.util.Enumeration;
import java.util.Vector;

public class SimpleStateButtonModel implements StateButtonModel {

    private int stateCount;
    private int state;

    private Vector listeners = new Vector();

    public SimpleStateButtonModel(int stateCount) {
        this.stateCount = stateCount;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getStateCount() {
        return stateCount;
    }

    @Override
    public void advance(Object source) {
        state++;
        // With stateCount 2 the state goes 0, 1, 0. With a stateCount of 0 or less the state stays
        // 0.
        if (state>=getStateCount())
            state = 0;
        fireStateChanged(new StateButtonEvent(source, this));
    }

    private void fireStateChanged(final StateButtonEvent stateButtonEvent) {
        for (Enumeration e = listeners.elements();e.hasMoreElements();) {
            StateButtonListener listener = (StateButtonListener)e.nextElement();
            listener.stateChanged(stateButtonEvent);
        }
    }
}
