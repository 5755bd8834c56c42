package com.daltevex.application.survey.visualizer.v2.tree;

import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceModel;
import com.daltevex.application.survey.visualizer.v2.appearance.SimpleAppearanceModel;
import com.daltevex.database.multidim.NodeModel;

import java.awt.Color;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * An appearance tree node.
 */
public class AppearanceNode extends DefaultMutableTreeNode {

  /*
     ================================================================================
   M e m b e r    V a r i a b l e s
   ================================================================================
*/

  /**
 * The appearance model.
 */
private AppearanceModel appearance;

  /*
  ================================================================================
  C o n s t r u c t o r
  ================================================================================
*/

  /**
 * Creates a new appearance node.
 *
 * @param nodeModel The node model.
 */
public AppearanceNode(final NodeModel nodeModel) {

    // original node
    setUserObject(nodeModel);

    // appearance model
    appearance = new SimpleAppearanceModel(Color.black, false, false, false);

    // add children
    for (int i = 0; i < nodeModel.getChildCount(); i++) {
      add(new AppearanceNode(nodeModel.getChild(i)));
    }
  }

  /*
  ================================================================================
  P u b l i c   M e t h o d s
  ================================================================================
*/

  /**
 * Returns the node model.
 *
 * @return The node model.
 */
public NodeModel getNodeModel() {
    return (NodeModel) getUserObject();
  }

  /**
 * Returns the color.
 *
 * @return The color.
 */
public Color getColor() {
    return appearance.getColor();
  }

  /**
 * Sets the color value.
 *
 * @param color The color.
 */
public void setColor(final Color color) {
    appearance.setColor(color);
  }

  /**
 * Returns true, if the node is selected.
 *
 * @return Is selected flag.
 */
public boolean isSelected() {
    return appearance.isHighlighted();
  }

  /**
 * Sets the selected value.
 *
 * @param value The value to be set.
 */
public void setSelected(final boolean value) {
    appearance.setHighlighted(value);
  }

  /**
 * Returns the hidden (or removed) flag.
 *
 * @return Hidden flag.
 */
public boolean isHidden() {
    return appearance.isSelected();
  }

  /**
 * Sets the hidden value.
 *
 * @param value The value to be set.
 */
public void setHidden(final boolean value) {
    appearance.setSelected(value);
  }

  /**
 * Sets the expanded value.
 *
 * @param value The value to be set.
 */
public void setExpanded(final boolean value) {
    appearance.setGhosted(value);
  }

  /**
 * Returns the expanded value.
 *
 * @return Is expanded.
 */
public boolean isExpanded() {
    return appearance.isGhosted();
  }
}
