/*
 * Exposes the model that drives a button.
 */
package com.daltevex.button;

public interface Button {

    ButtonModel getModel();

}
