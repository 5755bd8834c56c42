/*
 * Iterator over at most one element: emptiness is fixed at creation from hasSelection, while next
 * returns whatever the property holds when called; removal is unsupported.
 */
package com.daltevex.selection.implementation;

import java.util.Iterator;

class PropertySingleSelection$2 implements Iterator {

    boolean done;
    final PropertySingleSelection owner;

    PropertySingleSelection$2(PropertySingleSelection aPropertysingleselection) {
        owner = aPropertysingleselection;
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
