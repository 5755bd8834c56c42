/*
 * Defines a tree node that carries a user object, ordered children and a list of integer indices.
 */
package com.daltevex.database.multidim;

/**
 * Element in classification tree.
 *
 */
public interface NodeModel {

    public Object getUserObject();
    public void setUserObject(Object userObject);
    public int getChildCount();
    public NodeModel getChild(int index);
    public boolean isLeaf();
    public int getIndexAt(int index);
    public int getIndexCount();
}
