/*
 * Read-only contract for a tree over arbitrary node objects: a root, parent links, ordered
 * children reached by index, and first-leaf and postorder-successor queries. It extends
 * Serializable, so implementations can be serialized.
 */
package com.daltevex.hierarchy;

import java.io.Serializable;

public interface Hierarchy extends Serializable {

    /**
     * Returns the root of the hierarchy.
     */
    public Object getRoot();

    public Object getParent(Object node);

    public Iterable getChildren(Object node);

    public Object getChild(Object node, int index);

    public int getChildCount(Object node);

    public int getIndexOfChild(Object parent, Object child);

    // Hierarchy queries

    public Object getFirstLeaf(Object node);
    public Object getNextInPostorder(Object node);

}
