/*
 * Derives sibling, first-child, leaf and postorder-successor queries for any Hierarchy from the
 * primitives getParent, getChild, getChildCount and getIndexOfChild, which subclasses supply.
 * getNextInPostorder combines safeNextSibling and getFirstLeaf, so a leaf-to-leaf walk needs only
 * parent links and child indexes. Each instance also keeps a listener list and an active flag, and
 * toString reports the listener count.
 */
package com.daltevex.hierarchy;

import java.util.List;
import java.util.NoSuchElementException;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AbstractHierarchy implements Hierarchy {

    /**
     * Listener list
     */
    private transient List listeners;

    private boolean active = true;


    /**
     * Returns null for a node whose parent is null, rather than letting nextSibling look up the
     * children of null.
     */
    public Object safeNextSibling(Object parent, Object child) {
        return parent == null ? null : nextSibling(parent, child);
    }

    /**
     * Returns the next sibling of a <code>child</code> of <code>node</code>.
     *
     * @param node parent node
     * @param child child of <code>node</code>
     * @return next sibling of <code>child</code>
     */
    public Object nextSibling(Object node, Object child) {
        if (child == null) {
          throw new IllegalArgumentException("argument is null");
        }

        int index = getIndexOfChild(node, child);
        if (index == -1) {
          throw new IllegalArgumentException("node is not a child");
        }
        // With children [a, b, c], b has index 1 < 2 and yields c, while c has index 2 and yields
        // null.
        return index < getChildCount(node) - 1 ? getChild(node, index + 1) : null;
    }

    /**
     * Returns the first child of a node
     */
    public Object getFirstChild(Object node) {
        if (getChildCount(node) == 0) {
            throw new NoSuchElementException("node has no children");
        }
        return getChild(node, 0);
    }


    public boolean isLeaf(Object node) {
        return getChildCount(node) == 0;
    }


    @Override
    public Object getFirstLeaf(Object node) {
        // Follows first children down to a node with zero children, so a leaf argument is returned
        // unchanged; getFirstChild cannot throw here because it is only called on non-leaves.
        while (!isLeaf(node)) {
            node = getFirstChild(node);
        }
        return node;
    }


    @Override
    public Object getNextInPostorder(Object node) {
        Object parent = getParent(node);
        if (parent == null) {
            return null;
        }

        Object nextSibling = safeNextSibling(parent, node);
        // When there is a next sibling, the following leaf is that sibling's first leaf; otherwise
        // the search climbs to the parent, so null comes back only once a node without a parent is
        // reached.
        return nextSibling != null ? getFirstLeaf(nextSibling) : getNextInPostorder(parent);
    }

    @Override
    public String toString() {
        int listeners = this.listeners != null ? this.listeners.size() : 0;

        return getClass().getName() + "[listeners=" + listeners + "]";
    }

    /*
     * Wraps a HierarchyListener in a WeakReference, so this wrapper alone does not keep the listener
     * reachable.
     */

    /**
     * Holds a listener through a weak reference.
     */
    static class WeakHierarchyListener implements HierarchyListener {
        private WeakReference reference;

        private HierarchyListener getListener() {
            // Yields null once the referent has been garbage collected; toString handles that by
            // falling back to Object's default text.
            return (HierarchyListener) reference.get();
        }


        @Override
        public String toString() {
            HierarchyListener listener = getListener();
            return (listener != null) ? "Weak[" + listener + "]" : super.toString();
        }

    }

    /*
     * Iterable that gives a fresh preorder traversal from node on each iterator() call.
     */
    static class PreorderIterable implements Iterable {
        Object node;
        AbstractHierarchy hierarchy;

        @Override
        public Iterator iterator() {
            return new PreorderEnumeration(hierarchy, node);
        }
    }

    /*
     * Iterable that gives a fresh breadth-first traversal from node on each iterator() call.
     */
    static class BreadthFirstIterable implements Iterable {
        Object node;
        AbstractHierarchy hierarchy;

        @Override
        public Iterator iterator() {
            return new BreadthFirstIterator(hierarchy, node);
        }
    }

    /*
     * Iterable that gives a fresh postorder traversal from node on each iterator() call.
     */
    static class PostorderIterable implements Iterable {
        Object node;
        AbstractHierarchy hierarchy;

        @Override
        public Iterator iterator() {
            return new PostorderEnumeration(hierarchy, node);
        }
    }

    /*
     * Iterable that gives a fresh leaf walk, starting at node's first leaf, on each iterator() call.
     */
    static class LeavesIterable implements Iterable {
        Object node;
        AbstractHierarchy hierarchy;

        @Override
        public Iterator iterator() {
            return new LeavesEnumeration(hierarchy, node);
        }
    }
}
