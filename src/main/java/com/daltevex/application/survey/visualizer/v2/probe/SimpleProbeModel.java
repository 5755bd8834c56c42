package com.daltevex.application.survey.visualizer.v2.probe;

import com.daltevex.application.survey.visualizer.v2.NodeView;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The simple probe model.
 */
public class SimpleProbeModel implements ProbeModel {

  /*
      ================================================================================
      M e m b e r    V a r i a b l e s
      ================================================================================
   */

  /**
 * Probe listener.
 */
private final Vector listeners;

  /**
 * Selected node.
 */
private DefaultMutableTreeNode node;

  /**
 * Node column index.
 */
private int index = -1;

  /**
 * Node value column.
 */
private int column = -1;

  /*
  ================================================================================
  C o n s t r u c t o r
  ================================================================================
*/

  /**
 * Creates a new probe model.
 */
public SimpleProbeModel() {

    // create listeners
    this.listeners = new Vector();
  }

  /*
      ================================================================================
      P u b l i c   M e t h o d s
      ================================================================================
   */

  /**
 * If true, then the model is set.
 *
 * @return If model is set.
 */
@Override
public boolean hasProbe() {
    return node != null;
  }

  /**
 * Returns the selected target.
 *
 * @return The selected target.
 */
@Override
public DefaultMutableTreeNode getNode() {
    return node;
  }

  /**
 * Returns the value of the target.
 *
 * @return The value.
 */
@Override
public NodeView getNodeView() {
    return (NodeView) node.getUserObject();
  }

  /**
 * Returns the selected index.
 *
 * @return The index.
 */
@Override
public int getIndex() {
    return index;
  }

  /**
 * Updates the probe.
 *
 * @param source  The source.
 * @param treeNode   The tree node.
 * @param row     The row.
 * @param column  The column.
 */
@Override
public void update(final Object source, final DefaultMutableTreeNode treeNode, final int row, final int column) {

    // determine whether the node or the row has changed
    boolean fireChangeEvent = false;

    if (this.node != treeNode) {
      fireChangeEvent = true;
    } else if (this.index != row) {
      fireChangeEvent = true;
    }

    // set new selection if anything has changed
    if (fireChangeEvent) {
      this.node = treeNode;
      this.index = row;
      this.column = column;

      fireProbeChanged(new ProbeEvent(source, this));
    }
  }

  /**
 * Adds the specified probe listener.
 *
 * @param listener The listener to be added.
 */
@Override
public void addListener(final ProbeListener listener) {
    this.listeners.addElement(listener);
  }

  /*
   ================================================================================
   P r i v a t e   M e t h o d s
   ================================================================================
*/

  /**
 * Notifies all listeners.
 *
 * @param event The probe event.
 */
private void fireProbeChanged(final ProbeEvent event) {
    final Enumeration enumeration = listeners.elements();
    while (enumeration.hasMoreElements()) {
      final ProbeListener probeListener = (ProbeListener) enumeration.nextElement();
      probeListener.probeChanged(event);
    }
  }
}
