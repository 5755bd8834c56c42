package com.daltevex.util.swing;

import javax.swing.JComponent;

public interface Translucent {

    void setAlpha(float alpha);

    /**
     * Return the component to which properties will be assigned
     */
    JComponent getComponent();

}
