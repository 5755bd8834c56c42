package com.daltevex.application.survey.visualizer.v2.coordinator;

import com.daltevex.application.survey.visualizer.v2.tree.AppearanceNode;
import com.daltevex.application.survey.visualizer.v2.tree.AppearanceTreeModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTree;

/**
 * Tree coordinator.
 */
public class TreeGroupCoordinator {

    /*
       ================================================================================
       M e m b e r    V a r i a b l e s
       ================================================================================
    */

    /**
     * Group of registered JTrees.
     */
    final Vector trees = new Vector();

    /*
       ============================================================================
       P u b l i c   M e t h o d s
       ============================================================================
    */

    /**
     * Adds the specified tree.
     *
     * @param tree The tree.
     */
    public void addTree(final JTree tree) {
        trees.addElement(tree);

        // add mouse listener
        tree.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(final MouseEvent event) {

                // a single click on a row without control collapses the other trees
                final JTree source = (JTree) event.getSource();
                final int row = source.getRowForLocation(event.getX(), event.getY());
                if ((row != -1) && ((event.getClickCount() == 1) && (!event.isControlDown()))) {

                    for (int i = 0; i < trees.size(); i++) {

                        final JTree tree = (JTree) trees.elementAt(i);
                        if (tree != source) {
                            final AppearanceTreeModel model = (AppearanceTreeModel) tree.getModel();
                            propagate(model, (AppearanceNode) model.getRoot());
                        }
                    }
                }
            }
        });
    }

    /*
       ============================================================================
   P r i v a t e   M e t h o d s
   ============================================================================
   */

    /**
     * Collapses every expanded node of the given subtree.
     *
     * @param model The model.
     * @param node  The node.
     */
    final void propagate(final AppearanceTreeModel model, final AppearanceNode node) {

        // reset the expanded flag
        if (node.isExpanded()) {
            model.setExpanded(this, node, false);
        }

        // child nodes
        for (int i = 0; i < node.getChildCount(); i++) {
            propagate(model, (AppearanceNode) node.getChildAt(i));
        }
    }
}
