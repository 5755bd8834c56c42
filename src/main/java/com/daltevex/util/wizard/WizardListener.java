package com.daltevex.util.wizard;

import java.util.EventListener;

/**
 * Listener for {@link WizardEvent}s.
 */
public interface WizardListener extends EventListener {
}
