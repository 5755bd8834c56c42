/*
 * Declares the two-state controller as a StateButtonController; it adds no members of its own.
 */
package com.daltevex.button.state;

public class TwoStateButtonController implements StateButtonController {
}
