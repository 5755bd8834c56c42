/*
 * Adapts a Hierarchy to Swing's TreeModel by forwarding structure queries to it, treating any node
 * with zero children as a leaf. Listeners registered through the TreeModel methods are kept in a
 * list and told about node changes. An edit reported through valueForPathChanged is announced as a
 * change to the path's last node, and that node's full path from the root is rebuilt through
 * parent links.
 */
package com.daltevex.hierarchy.swing;

import com.daltevex.hierarchy.Hierarchy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class HierarchyTreeModel implements TreeModel {

    private Hierarchy hierarchy;

    private List listeners = new ArrayList();

    @Override
    public Object getRoot() {
        return hierarchy.getRoot();
    }

    @Override
    public Object getChild(Object node, int index) {
        return hierarchy.getChild(node, index);
    }

    @Override
    public int getChildCount(Object node) {
        return hierarchy.getChildCount(node);
    }

    @Override
    public boolean isLeaf(Object node) {
        return hierarchy.getChildCount(node) == 0;
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        return hierarchy.getIndexOfChild(parent, child);
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        // The new value is not stored anywhere; the only effect is a nodes-changed event for the
        // edited node.
        fireNodeChanged(path.getLastPathComponent());
    }

    @Override
    public void addTreeModelListener(TreeModelListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener listener) {
        listeners.remove(listener);
    }

    protected void fireNodeChanged(Object node) {
        // The event path comes from getPathToRoot, so it runs from the root first and ends with
        // node.
        TreeModelEvent event = new TreeModelEvent(this, getPathToRoot(node));
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            TreeModelListener treeModelListener = (TreeModelListener) iterator.next();
            treeModelListener.treeNodesChanged(event);
        }
    }

    /**
     * Builds the parents of node up to and including the root node,
     * where the original node is the last element in the returned array.
     */
    public Object[] getPathToRoot(Object node) {
        return buildPath(node, 0);
    }

    /**
     * Recurses up through the parents while counting depth in level, allocates the array once the
     * root or a null parent is reached, then fills it on the way back down. For root R, child A
     * and grandchild B, the array has length 3 and holds R at 0, A at 1 and B at 2.
     */
    protected Object[] buildPath(Object node, int level) {
        Object[] path;
        if (node == null) {
            if (level == 0) {
                // A null node reached before any level has been counted returns null rather than
                // an empty array.
                return null;
            } else {
                path = new Object[level];
            }
        } else {
            level++;
            // Matches the root by reference with ==, not by equals.
            if (node == getRoot()) {
                path = new Object[level];
            } else {
                path = buildPath(hierarchy.getParent(node), level);
            }
            path[path.length - level] = node;
        }
        return path;
    }
}
