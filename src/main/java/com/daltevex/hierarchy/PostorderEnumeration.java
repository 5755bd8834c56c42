/*
 * Returns every node of a subtree after all its descendants by creating a nested
 * PostorderEnumeration for each child in turn and draining it before moving on. The node itself
 * comes last; after that, node is set to null and hasNext becomes false. remove is not supported.
 */
package com.daltevex.hierarchy;

import java.util.Collections;
import java.util.Iterator;

final class PostorderEnumeration implements Iterator {

    protected Object node;

    protected final Iterator childIterator;

    protected Iterator subIterator;

    private final Hierarchy hierarchy;

    /**
     * Constructor
     */
    public PostorderEnumeration(Hierarchy hierarchy, Object node) {
        super();
        this.hierarchy = hierarchy;
        this.node = node;

        Iterable child = hierarchy.getChildren(this.node);
        // A null children collection is reported on standard error and then treated as having no
        // children.
        if (child == null) {
            System.err.println("No children for " + this.node);
            childIterator = Collections.EMPTY_LIST.iterator();
        } else {
            childIterator = child.iterator();
        }
        // Starts as an empty iterator, so the first call to next moves straight to the first
        // child.
        subIterator = Collections.EMPTY_LIST.iterator();
    }

    /*  (non-Javadoc)
    * @see java.util.Iterator#hasNext()
    */
    @Override
    public boolean hasNext() {
        return node != null;
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#next()
    */
    @Override
    public Object next() {
        Object retval;

        if (subIterator.hasNext()) {
            retval = subIterator.next();
        } else if (childIterator.hasNext()) {
            // For R with leaf children A and B, the calls return A, B, then R.
            subIterator = new PostorderEnumeration(hierarchy, childIterator.next());
            retval = subIterator.next();
        } else {
            retval = node;
            node = null;
        }

        return retval;
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#remove()
    */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

};
