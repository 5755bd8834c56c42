/*
 * Exposes a NodeModel tree to Swing through the TreeModel interface. Each structural query casts
 * its node argument to NodeModel and delegates to it. Editing a path's value stores the new value
 * as the last node's user object, then notifies the registered listeners with a nodes-changed
 * event. Listeners are kept in a Vector and called in the order they were added.
 */
package com.daltevex.database.multidim;

import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class HierarchyTreeAdapter implements TreeModel {

    private NodeModel rootNode;
    private Vector listeners = new Vector();

    public HierarchyTreeAdapter(NodeModel rootNode) {
        this.rootNode = rootNode;
    }

    @Override
    public Object getRoot() {
        return rootNode;
    }

    @Override
    public Object getChild(Object parent, int index) {
        return ((NodeModel) parent).getChild(index);
    }

    @Override
    public int getChildCount(Object parent) {
        return ((NodeModel) parent).getChildCount();
    }

    @Override
    public boolean isLeaf(Object node) {
        return ((NodeModel) node).isLeaf();
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        ((NodeModel) path.getLastPathComponent()).setUserObject(newValue);
        // Fired after the update so that listeners see the new user object. The event carries only
        // the path and no child indices.
        this.fireTreeNodesChanged( new TreeModelEvent(this, path) );
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        for (int i = 0; i < getChildCount(parent); i++) {
            if (getChild(parent, i).equals(child)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void addTreeModelListener(TreeModelListener listener) {
        listeners.addElement(listener);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener listener) {
        listeners.removeElement(listener);
    }

    private void fireTreeNodesChanged(TreeModelEvent e) {
        for (int i = 0; i < listeners.size(); i++) {
            ((TreeModelListener) listeners.elementAt(i)).treeNodesChanged(e);
        }
    }
}
