/*
 * Returns leaves one at a time, starting at the first leaf of the given node and moving to each
 * next one through getNextInPostorder until that returns null. remove is not supported.
 */
package com.daltevex.hierarchy;

import java.util.Iterator;

final class LeavesEnumeration implements Iterator {

    protected Object current;

    private final Hierarchy hierarchy;

    public LeavesEnumeration(Hierarchy hierarchy, Object node) {
        this.hierarchy = hierarchy;
        current = hierarchy.getFirstLeaf(node);
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#hasNext()
    */
    @Override
    public boolean hasNext() {
        return current != null;
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#next()
    */
    @Override
    public Object next() {
        Object oldCurrent = current;
        // Advances before returning, so hasNext reports false right after the last leaf has been
        // handed out; calling next again passes null to getNextInPostorder.
        current = hierarchy.getNextInPostorder(current);
        return oldCurrent;
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#remove()
    */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

};
