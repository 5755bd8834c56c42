/*
 * Visits a subtree level by level and returns every node before any node one level deeper. The
 * queue holds iterators over sibling groups rather than single nodes, so a whole child list is
 * enqueued in one step. The root is seeded as a one-element list iterator, and remove is not
 * supported.
 */
package com.daltevex.hierarchy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* Breadth-first traversal, for Hierarchys of arbitrary
* multiplicity This implementation uses a queue to hold the
* (Iterators of the) children of the current node.
*/
final class BreadthFirstIterator implements Iterator {

    /**
    * Queue of children, in breadth first order
    */
    protected final BreadthFirstIterator$Queue queue;

    private final Hierarchy hierarchy;

    /**
    * Constructor.
    *
    * @param hierarchy   Hierarchy
    * @param node  Root of subtree to be traversed
    */
    public BreadthFirstIterator(Hierarchy hierarchy, Object node) {
        super();
        this.hierarchy = hierarchy;
        List list = new ArrayList(1);
        list.add(node);
        queue = new BreadthFirstIterator$Queue(this);
        queue.enqueue(list.iterator());
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#hasNext()
    */
    @Override
    public boolean hasNext() {
        // Only non-empty child iterators are ever enqueued, and an exhausted head is dequeued
        // straight away, so a non-empty queue always has a next node.
        return !queue.isEmpty() && ((Iterator) queue.peek()).hasNext();
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#next()
    */
    @Override
    public Object next() {
        // On an empty queue, peek throws NoSuchElementException.
        Iterator iterator = (Iterator) queue.peek();
        Object node = iterator.next();
        // For R with children A and B, and A with child C, the calls return R, A, B, C, because
        // C's iterator waits in the queue behind the one over A and B.
        Iterator children = hierarchy.getChildren(node).iterator();

        // Update the queue
        if (!iterator.hasNext()) {
            queue.dequeue();
        }
        if (children.hasNext()) {
            queue.enqueue(children);
        }

        return node;
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#remove()
    */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

};
