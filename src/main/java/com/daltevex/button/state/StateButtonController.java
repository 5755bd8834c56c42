package com.daltevex.button.state;

/**
 * Controller of a state button: it turns user input into {@link StateButtonModel#advance(Object)} calls.
 */
public interface StateButtonController {
}
