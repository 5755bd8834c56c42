/*
 * Iterable that gives a fresh breadth-first traversal from node on each iterator() call.
 */
package com.daltevex.hierarchy;

import java.util.Iterator;

class AbstractHierarchy$2 implements Iterable {
    Object node;
    AbstractHierarchy hierarchy;

    @Override
    public Iterator iterator() {
        return new BreadthFirstIterator(hierarchy, node);
    }
}
