package com.daltevex.application.survey.visualizer.v2.probe;

import com.daltevex.application.survey.visualizer.v2.NodeView;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A probe model.
 */
public interface ProbeModel {

  /**
   * Updates the probe.
   * This method fires events to all listeners, if the probe model has changed.
   *
   * @param source The source.
   * @param treeNode  The tree node.
   * @param row    The row.
   * @param column The column.
   */
  void update(final Object source, final DefaultMutableTreeNode treeNode, final int row, final int column);

  /**
   * Returns true, if there is a probe node; otherwise false.
   *
   * @return True, if there is a probe node; otherwise false.
   */
  boolean hasProbe();

  /**
   * If set, returns the tree node; otherwise null.
   *
   * @return Tree node or null.
   */
  DefaultMutableTreeNode getNode();

  /**
   * Returns the node view of the probe node.
   *
   * @return The node view.
   */
  NodeView getNodeView();

  /**
   * Returns the selected attribute or -1 (if no attribute is selected).
   *
   * @return The selected target or -1.
   */
  int getIndex();

  /**
   * Adds the specified listener.
   *
   * @param listener The listener.
   */
  void addListener(final ProbeListener listener);
}
