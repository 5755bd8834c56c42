/*
 * Iterable that gives a fresh postorder traversal from node on each iterator() call.
 */
package com.daltevex.hierarchy;

import java.util.Iterator;

class AbstractHierarchy$3 implements Iterable {
    Object node;
    AbstractHierarchy hierarchy;

    @Override
    public Iterator iterator() {
        return new PostorderEnumeration(hierarchy, node);
    }
}
