/*
 * Repaints the held view whenever a state button reports a state change.
 */
package com.daltevex.button.state;

class TwoStateButtonViewStateListener implements StateButtonListener {
     TwoStateButtonView view ;
    @Override
    public void stateChanged(final StateButtonEvent event) {
        view.repaint();
    }
}
