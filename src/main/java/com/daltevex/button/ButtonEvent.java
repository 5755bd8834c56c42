/*
 * Immutable event carrying the object that triggered a change and the model it concerns; toString
 * lists both.
 */
package com.daltevex.button;

public final class ButtonEvent {

    public ButtonEvent(Object source, ButtonModel buttonModel) {
        this.source = source;
        this.buttonModel = buttonModel;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[source=" + source + "," + "buttonModel=" + buttonModel + "]";
    }

    private final Object source;
    private final ButtonModel buttonModel;
}
