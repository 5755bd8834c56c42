/*
 * Builds a tree of node views that mirrors the hierarchy database and lays the views out in unit
 * coordinates. The constructor fixes the order: the root gets the full unit square, buildTree
 * copies the hierarchy recursively, and layoutChildren gives every descendant bounds. SlicedTree
 * is built only after that, so it gets a fully laid-out tree. The numeric queries read the label
 * and weight matrices, with the item index as the first matrix argument and the node index as the
 * second.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.survey.visualizer.v2.tree.AppearanceTreeModel;
import com.daltevex.data.matrix.MatrixModel;
import com.daltevex.database.multidim.HierarchyDatabaseModel;
import com.daltevex.database.multidim.NodeModel;

import javax.swing.tree.DefaultMutableTreeNode;

public class SimpleHierarchicalParallelModel implements HierarchicalParallelModel {

    private HierarchyDatabaseModel hierarchyModel;
    private AppearanceTreeModel treeModel;

    private MatrixModel weightMatrix;
    private MatrixModel colorMatrix;
    private MatrixModel labelMatrix;
    private DefaultMutableTreeNode rootNode;
    private SlicedTree slicedTree;

    public SimpleHierarchicalParallelModel(HierarchyDatabaseModel hierarchyModel,
                                           AppearanceTreeModel treeModel,
                                           MatrixModel weightMatrix,
                                           MatrixModel colorMatrix,
                                           MatrixModel labelMatrix) {
        this.hierarchyModel = hierarchyModel;
        this.treeModel = treeModel;
        this.weightMatrix = weightMatrix;
        this.colorMatrix = colorMatrix;
        this.labelMatrix = labelMatrix;

        NodeModel rootNodeModel = hierarchyModel.getRootNode();
        NodeView rootNodeView = new SimpleNodeView(rootNodeModel);
        rootNodeView.setBounds(0, 1, 0, 1);
        rootNode = new DefaultMutableTreeNode(rootNodeView);
        buildTree(rootNodeModel, rootNode);
        layoutTree();
        slicedTree = new SlicedTree(rootNode);
    }

    @Override
    public DefaultMutableTreeNode getRootNode() {
        return rootNode;
    }

    @Override
    public SlicedTree getSlicedTree() {
        return slicedTree;
    }

    @Override
    public boolean isExpanded(int indexToNode, int index) {
        // The matrix arguments are swapped relative to this method's parameters: item index first,
        // node index second.
        return labelMatrix.hasValue(index, indexToNode);
    }

    @Override
    public double getValue(int indexToNode, int index) {
        return labelMatrix.getValue(index, indexToNode);
    }

    @Override
    public double getWeight(int indexToNode, int index) {
        return weightMatrix.getValue(index, indexToNode);
    }

    @Override
    public String getItemLabel(int index) {
        return String.valueOf(labelMatrix.getColumnName(index));
    }

    @Override
    public String getNodeLabel(int node) {
        // Node labels come from the appearance tree model by index, not from the tree built here.
        return treeModel.getNode(node).getNodeModel().getUserObject().toString();
    }

    /**
     * Depth first, so each child view is attached under its parent before its own children are
     * added; child order follows getChild(i).
     */
    private void buildTree(NodeModel parentNodeModel, DefaultMutableTreeNode parentNode) {
        for (int i = 0; i < parentNodeModel.getChildCount(); i++) {
            NodeView childNodeView = new SimpleNodeView(parentNodeModel.getChild(i));
            DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(childNodeView);
            parentNode.add(childNode);
            buildTree(parentNodeModel.getChild(i), childNode);
        }
    }

    private void layoutTree() {
        layoutChildren(rootNode);
    }

    private int pendingCount = 0;

    /**
     * Splits the parent's width among its children by leaf count; in DefaultMutableTreeNode a leaf
     * counts as one leaf. Example: parent width 1 with 4 leaves, children holding 1 and 3 leaves
     * get x ranges 0 to 0.25 and 0.25 to 1.
     */
    private void layoutChildren(DefaultMutableTreeNode parentNode) {
        int leafCount = parentNode.getLeafCount();
        NodeView parentNodeView = (NodeView) parentNode.getUserObject();
        double nodeWidth = parentNodeView.getBounds().getWidth();
        double currentPosition = parentNodeView.getBounds().getX();
        double nodeYOffset;
        double childNodeHeight;

        // Root children start at y 0 with height 1 over the root's depth; for depth 2 that is 0.5.
        // A root with no children would divide by zero, but then the loop below never runs.
        if (parentNode.isRoot()) {
            childNodeHeight = 1.0 / parentNode.getDepth();
            nodeYOffset = 0;
        } else {
            // Deeper levels share the height left below the parent's y among depth + 1 bands.
            // Example: parent y 0 and depth 1 give a band height of 0.5 and a y offset of 0.5.
            childNodeHeight = (1.0 - parentNodeView.getBounds().getY()) / (parentNode.getDepth() + 1);
            nodeYOffset = parentNodeView.getBounds().getY() + childNodeHeight;
        }

        for (int i = 0; i < parentNode.getChildCount(); i++) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            int childLeafCount = childNode.getLeafCount();
            NodeView childNodeView = (NodeView) childNode.getUserObject();
            childNodeView.setBounds(currentPosition, currentPosition + (nodeWidth / leafCount * childLeafCount), nodeYOffset, 1);
            // Moves to the right edge of the bounds just set, so siblings sit next to each other
            // without gaps.
            currentPosition = childNodeView.getBounds().getMaxX();

            // The position range covers the middle 80 percent of the band, from 10 to 90 percent
            // of the band height below the child's bounds y.
            childNodeView.setPosition(childNodeView.getBounds().getY() + 0.1 * childNodeHeight,
                    childNodeView.getBounds().getY() + 0.9 * childNodeHeight);

            layoutChildren(childNode);
        }
    }

}
