package com.daltevex.util.swing.action;

import javax.swing.Action;

/**
 * An action of the library.
 */
public interface MAction extends Action {
}
