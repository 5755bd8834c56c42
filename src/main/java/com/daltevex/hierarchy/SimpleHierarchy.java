/*
 * Stores a tree as two maps, one from each node to its list of children and one from each node to
 * its parent, plus a separate root reference. Every child query goes through getChildList, so a
 * node missing from childrenMap is treated as a leaf with an empty list.
 */
package com.daltevex.hierarchy;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SimpleHierarchy extends AbstractHierarchy implements MutableHierarchy, Cloneable {

    private Object root;

    private Map childrenMap;

    private Map parentMap;

    @Override
    public Object getRoot() {
        return root;
    }

    @Override
    public Object getParent(Object node) {
        // A node with no entry in parentMap gets null, which is where the postorder climb in
        // AbstractHierarchy stops.
        return parentMap.get(node);
    }

    @Override
    @SuppressWarnings("unchecked")
	public Iterable getChildren(Object node) {
        return getChildList(node);
    }

    @Override
    @SuppressWarnings("unchecked")
	public Object getChild(Object node, int index) {
        return getChildList(node).get(index);
    }

    @Override
    public int getChildCount(Object node) {
        return getChildList(node).size();
    }

    @Override
    @SuppressWarnings("unchecked")
	public int getIndexOfChild(Object parent, Object child) {
        // Gives -1 for a node that is not in the child list, and nextSibling turns that into an
        // IllegalArgumentException.
        return getChildList(parent).indexOf(child);
    }

    @SuppressWarnings("unchecked")
	public List getChildList(Object node) {
        if (childrenMap.containsKey(node)) {
            return (List) childrenMap.get(node);
        } else {
            // This is the shared immutable empty list from Collections, so callers must not add to
            // it.
            return Collections.EMPTY_LIST;
        }
    }
}
