/*
 * Iterator over at most one element: emptiness is decided at creation from hasSelection, and next
 * returns the owner's value at the time of the call; removal is unsupported.
 */
package com.daltevex.selection.implementation;

import java.util.Iterator;

class SimpleSingleSelection$1 implements Iterator {

    boolean done;
    final SimpleSingleSelection owner;

    SimpleSingleSelection$1(SimpleSingleSelection aSimplesingleselection) {
        owner = aSimplesingleselection;
        done = !owner.hasSelection();
    }

    public boolean hasNext() {
        return !done;
    }

    public Object next() {
        done = true;
        return owner.getSelectedValue();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
