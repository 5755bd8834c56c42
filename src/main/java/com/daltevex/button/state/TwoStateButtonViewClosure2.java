package com.daltevex.button.state;

class TwoStateButtonViewClosure2 implements StateButtonListener {
     TwoStateButtonView view ;
    @Override
    public void stateChanged(final StateButtonEvent event) {
        view.repaint();
    }
}
