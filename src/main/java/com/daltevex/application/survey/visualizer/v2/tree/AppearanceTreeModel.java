package com.daltevex.application.survey.visualizer.v2.tree;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;

/**
 * A tree model of appearance nodes which notifies its appearance tree
 * listeners when a node flag changes.
 */
public class AppearanceTreeModel extends DefaultTreeModel {

    /**
     * The appearance tree listeners.
     */
    private final Vector listeners = new Vector();

    /**
     * Creates a new appearance tree model.
     *
     * @param root The root node.
     */
    public AppearanceTreeModel(final AppearanceNode root) {
        super(root);
    }

    /**
     * Returns the node at the specified position in preorder.
     *
     * @param index The position.
     * @return The node.
     */
    public AppearanceNode getNode(final int index) {
        final Enumeration nodes = ((AppearanceNode) getRoot()).preorderEnumeration();
        for (int i = 0; i < index; i++) {
            nodes.nextElement();
        }
        return (AppearanceNode) nodes.nextElement();
    }

    public void setColor(final Object source, final AppearanceNode node, final Color color) {
        node.setColor(color);
        nodeChanged(node);
        final AppearanceTreeEvent event = new AppearanceTreeEvent(source, this, node);
        for (int i = 0; i < listeners.size(); i++) {
            ((AppearanceTreeListener) listeners.elementAt(i)).colorChanged(event);
        }
    }

    public void setSelected(final Object source, final AppearanceNode node, final boolean value) {
        node.setSelected(value);
        nodeChanged(node);
        final AppearanceTreeEvent event = new AppearanceTreeEvent(source, this, node);
        for (int i = 0; i < listeners.size(); i++) {
            ((AppearanceTreeListener) listeners.elementAt(i)).selectionChanged(event);
        }
    }

    public void setHidden(final Object source, final AppearanceNode node, final boolean value) {
        node.setHidden(value);
        nodeChanged(node);
        final AppearanceTreeEvent event = new AppearanceTreeEvent(source, this, node);
        for (int i = 0; i < listeners.size(); i++) {
            ((AppearanceTreeListener) listeners.elementAt(i)).visibilityChanged(event);
        }
    }

    public void setExpanded(final Object source, final AppearanceNode node, final boolean value) {
        node.setExpanded(value);
        nodeChanged(node);
        final AppearanceTreeEvent event = new AppearanceTreeEvent(source, this, node);
        for (int i = 0; i < listeners.size(); i++) {
            ((AppearanceTreeListener) listeners.elementAt(i)).expansionChanged(event);
        }
    }

    /**
     * Adds the specified listener.
     *
     * @param listener The listener.
     */
    public void addAppearanceTreeListener(final AppearanceTreeListener listener) {
        listeners.addElement(listener);
    }
}
