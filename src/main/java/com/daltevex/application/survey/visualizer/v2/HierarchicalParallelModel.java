/*
 * Supplies the tree and per-cell numbers for a hierarchical parallel display. Values are looked up
 * by a pair of an index to a node and an item index.
 */
package com.daltevex.application.survey.visualizer.v2;

import javax.swing.tree.DefaultMutableTreeNode;

public interface HierarchicalParallelModel {

    DefaultMutableTreeNode getRootNode();

    SlicedTree getSlicedTree();

    boolean isExpanded(int indexToNode, int index);

    double getValue(int indexToNode, int index);

    double getWeight(int indexToNode, int index);

    /**
     * Item labels are looked up by item index alone, while getNodeLabel takes a node index.
     */
    String getItemLabel(int index);

    String getNodeLabel(int index);
}
