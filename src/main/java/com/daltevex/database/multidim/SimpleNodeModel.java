/*
 * Vector-backed NodeModel that keeps its indices as boxed Integers, its children in insertion
 * order and a reference to its parent. Children are added only through addChild, and the parent
 * only through setParent. The two are independent, so a caller that builds a tree, such as
 * NodeFactory, must call both. A node counts as a leaf exactly when it has no children.
 */
package com.daltevex.database.multidim;

import java.util.Vector;

public class SimpleNodeModel implements NodeModel {

    private NodeModel parent;
    private Vector children;
    private Vector indices;
    private Object userObject;


    public SimpleNodeModel(int[] indices, Object userObject) {
        initialize(indices, userObject);
    }

    private void initialize(int[] indices, Object userObject) {
        parent = null;
        this.indices = new Vector();
        // A null array gives a node with zero indices.
        if (indices != null) {
            for (int i = 0; i < indices.length; i++) {
                this.indices.addElement(new Integer(indices[i]));
            }
        }
        this.userObject = userObject;
        children = new Vector();
    }

    @Override
    public Object getUserObject() {
        return userObject;
    }

    @Override
    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public NodeModel getChild(int index) {
        // An index outside 0 to getChildCount()-1 throws ArrayIndexOutOfBoundsException.
        return (NodeModel) children.elementAt(index);
    }

    @Override
    public boolean isLeaf() {
        return (children.size() == 0);
    }

    @Override
    public int getIndexAt(int index) {
        // Unboxes the stored Integer, with the same bounds rule as getChild.
        return ((Integer) indices.elementAt(index)).intValue();
    }

    @Override
    public int getIndexCount() {
        return indices.size();
    }

    public void setParent(NodeModel parent) {
        this.parent = parent;
    }

    public void addChild(NodeModel child) {
        children.addElement(child);
    }

    @Override
    public String toString() {
        // Shows the user object's text; a null user object throws NullPointerException here.
        return userObject.toString();
    }
}
