/*
 * Iterable that gives a fresh preorder traversal from node on each iterator() call.
 */
package com.daltevex.hierarchy;

import java.util.Iterator;

class AbstractHierarchy$1 implements Iterable {
    Object node;
    AbstractHierarchy hierarchy;

    @Override
    public Iterator iterator() {
        return new PreorderEnumeration(hierarchy, node);
    }
}
