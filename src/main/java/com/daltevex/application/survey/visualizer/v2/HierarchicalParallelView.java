/*
 * Abstract Swing panel that draws the hierarchical parallel display and turns pixel positions into
 * tree nodes, levels, item indexes and columns. The controller calls these hit-test methods from
 * mouse events.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.drawing.coordinate.CoordinateSystemModel;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public abstract class HierarchicalParallelView extends JPanel {

    public abstract CoordinateSystemModel getCoordinateSystem();

    public abstract DefaultMutableTreeNode getNodeAt(int x, int y);

    public abstract int getLevelIndex(DefaultMutableTreeNode node, int x);

    /**
     * The controller passes true when probing on mouse moves and false when picking an item to
     * highlight; a negative result is treated there as no item.
     */
    public abstract int findIndex(DefaultMutableTreeNode node, int x, int y, boolean b);

    public abstract int getColumnAt(int x, int y);

    public abstract void setLabelsVisible(boolean b);

    public abstract void setZoom(float value);
}
