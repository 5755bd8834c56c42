/*
 * Contract for a model that steps cyclically through a fixed number of states.
 */
package com.daltevex.button.state;

public interface StateButtonModel {

    int getState();

    int getStateCount();

    void advance(Object source);
}
