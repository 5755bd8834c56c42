package com.daltevex.button;

/**
 * Model for a simple button.
 * <p>
 * Related classes: {@link ButtonController}, {@link ButtonView}
 * </p>
 */
public class SimpleButtonModel extends AbstractButtonModel {

    public SimpleButtonModel() {
    }
}
