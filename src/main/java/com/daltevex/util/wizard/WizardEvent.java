/*
 * Event type that carries no data; its one constructor does nothing.
 */
package com.daltevex.util.wizard;

public class WizardEvent {
    public WizardEvent() {
    }
}
