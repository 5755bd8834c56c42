package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSelection;

/**
 *
 * <p>Provides basic methods that mainly deal with listeners.</p>
 *
 * @see AbstractSelection
 * @see AbstractMutableSingleSelection
 *
 */
public abstract class AbstractMutableSelection extends AbstractSelection implements MutableSelection {

}
