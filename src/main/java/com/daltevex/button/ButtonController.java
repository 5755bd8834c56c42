package com.daltevex.button;

/**
 * Controller of a button: it turns user input on a {@link ButtonView} into calls on the {@link ButtonModel}.
 */
public interface ButtonController {
}
