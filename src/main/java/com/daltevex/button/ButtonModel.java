/*
 * Contract for button state: pressing, enabled and selected flags, and listener registration.
 */
package com.daltevex.button;

public interface ButtonModel {

    void press(Object source);

    boolean isEnabled();

    void setSelected(Object source, boolean selected);

    boolean isSelected();

    void addListener(ButtonListener buttonListener);

}
