package com.daltevex.application.survey.visualizer.v2.coordinator;

import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataModel;
import com.daltevex.application.survey.visualizer.v2.appearance.PaletteEvent;
import com.daltevex.application.survey.visualizer.v2.appearance.PaletteListener;
import com.daltevex.application.survey.visualizer.v2.order.ObjectOrderModel;
import com.daltevex.application.survey.visualizer.v2.tree.AppearanceNode;
import com.daltevex.application.survey.visualizer.v2.tree.AppearanceTreeEvent;
import com.daltevex.application.survey.visualizer.v2.tree.AppearanceTreeListener;
import com.daltevex.application.survey.visualizer.v2.tree.AppearanceTreeModel;
import com.daltevex.database.multidim.NodeModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Joins the category trees and the palette to the appearance of the items:
 * the selected categories of a tree are shown and focused, a palette color
 * colors them, and every flag of a category is passed on to its items.
 */
public class AppearanceCoordinator implements AppearanceTreeListener, PaletteListener {

    private final AppearanceDataModel appearanceModel;

    private final ObjectOrderModel orderModel;

    private final Vector trees = new Vector();

    /**
     * Creates a new coordinator.
     *
     * @param appearanceModel The appearance of the items.
     * @param orderModel      The order in which the categories are drawn.
     */
    public AppearanceCoordinator(final AppearanceDataModel appearanceModel, final ObjectOrderModel orderModel) {
        this.appearanceModel = appearanceModel;
        this.orderModel = orderModel;
    }

    /**
     * Adds the specified tree; its root category is shown.
     *
     * @param tree The tree.
     */
    public void addTree(final JTree tree) {
        trees.addElement(tree);
        final AppearanceTreeModel model = (AppearanceTreeModel) tree.getModel();
        model.addAppearanceTreeListener(this);
        model.setHidden(this, (AppearanceNode) model.getRoot(), true);

        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(final TreeSelectionEvent event) {
                focusSelection(tree);
            }
        });
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(final MouseEvent event) {
                focusSelection(tree);
            }
        });
    }

    /**
     * Shows and focuses the selected categories of the tree, the others lose the focus.
     *
     * @param tree The tree.
     */
    final void focusSelection(final JTree tree) {
        final AppearanceTreeModel model = (AppearanceTreeModel) tree.getModel();
        final Enumeration nodes = ((AppearanceNode) model.getRoot()).preorderEnumeration();
        while (nodes.hasMoreElements()) {
            final AppearanceNode node = (AppearanceNode) nodes.nextElement();
            final boolean selected = tree.isPathSelected(new TreePath(node.getPath()));
            if (selected && !node.isHidden()) {
                model.setHidden(this, node, true);
            }
            if (node.isExpanded() != selected) {
                model.setExpanded(this, node, selected);
            }
        }
    }

    /**
     * Colors the selected categories of every tree with the palette color.
     *
     * @param event The event.
     */
    public void paletteChanged(final PaletteEvent event) {
        for (int i = 0; i < trees.size(); i++) {
            final JTree tree = (JTree) trees.elementAt(i);
            final AppearanceTreeModel model = (AppearanceTreeModel) tree.getModel();
            final TreePath[] paths = tree.getSelectionPaths();
            for (int j = 0; paths != null && j < paths.length; j++) {
                final AppearanceNode node = (AppearanceNode) paths[j].getLastPathComponent();
                model.setColor(this, node, event.getColor());
                model.setSelected(this, node, true);
                model.setExpanded(this, node, false);
            }
        }
    }

    public void colorChanged(final AppearanceTreeEvent event) {
        final NodeModel items = event.getNode().getNodeModel();
        for (int i = 0; i < items.getIndexCount(); i++) {
            if (items.getIndexAt(i) >= 0) {
                appearanceModel.setColor(this, items.getIndexAt(i), event.getNode().getColor());
            }
        }
    }

    public void selectionChanged(final AppearanceTreeEvent event) {
        final NodeModel items = event.getNode().getNodeModel();
        for (int i = 0; i < items.getIndexCount(); i++) {
            if (items.getIndexAt(i) >= 0) {
                appearanceModel.setHighlighted(this, items.getIndexAt(i), event.getNode().isSelected());
            }
        }
    }

    public void visibilityChanged(final AppearanceTreeEvent event) {
        if (event.getNode().isHidden()) {
            orderModel.add(event.getNode());
        }
        final NodeModel items = event.getNode().getNodeModel();
        for (int i = 0; i < items.getIndexCount(); i++) {
            if (items.getIndexAt(i) >= 0) {
                appearanceModel.setSelected(this, items.getIndexAt(i), event.getNode().isHidden());
            }
        }
    }

    public void expansionChanged(final AppearanceTreeEvent event) {
        final NodeModel items = event.getNode().getNodeModel();
        for (int i = 0; i < items.getIndexCount(); i++) {
            if (items.getIndexAt(i) >= 0) {
                appearanceModel.setGhosted(this, items.getIndexAt(i), event.getNode().isExpanded());
            }
        }
    }
}
