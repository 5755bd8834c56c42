/*
 * Iterable that gives a fresh leaf walk, starting at node's first leaf, on each iterator() call.
 */
package com.daltevex.hierarchy;

import java.util.Iterator;

class AbstractHierarchy$4 implements Iterable {
    Object node;
    AbstractHierarchy hierarchy;

    @Override
    public Iterator iterator() {
        return new LeavesEnumeration(hierarchy, node);
    }
}
