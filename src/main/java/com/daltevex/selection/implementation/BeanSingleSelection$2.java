/*
 * Iterator over at most one element: emptiness is decided at creation from hasSelection, while
 * next reads the owner's selected value when called; removal is unsupported.
 */
package com.daltevex.selection.implementation;

import java.util.Iterator;

class BeanSingleSelection$2 implements Iterator {

    boolean done;
    final BeanSingleSelection owner;

    BeanSingleSelection$2(BeanSingleSelection aBeansingleselection) {
        owner = aBeansingleselection;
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
