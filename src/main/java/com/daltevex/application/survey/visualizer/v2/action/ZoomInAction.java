/*
 * Zooms both lens axes onto the node at the mouse position last stored by setMousePosition, bound
 * to Ctrl+I. The node's top-level branch becomes the expanded index and its depth minus one
 * becomes the expanded level. Both expand actions then run with the same event.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelView;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Zooms onto the index and the level of the node under the mouse.
 */
public class ZoomInAction extends AbstractAction {

	private final IndexExpandAction indexExpandAction;
	private final LevelExpandAction levelExpandAction;
	private final HierarchicalParallelView view;
	private int x;
	/**
	 * Both stay 0 until setMousePosition is first called.
	 */
	private int y;

	public ZoomInAction(final IndexExpandAction indexExpandAction, final LevelExpandAction levelExpandAction, final HierarchicalParallelView view, final PropertiesModel propertiesModel) {
		super((String) propertiesModel.getProperty("action.zoomin.label"));
		this.indexExpandAction = indexExpandAction;
		this.levelExpandAction = levelExpandAction;
		this.view = view;
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
	}

	public void setMousePosition(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	public void actionPerformed(ActionEvent e) {
		final DefaultMutableTreeNode node = view.getNodeAt(x, y);
		// The root has no branch and no level, so nothing happens for it.
		if (!node.isRoot()) {
			final DefaultMutableTreeNode root = (DefaultMutableTreeNode) node.getRoot();
			// For the path root, A, B, where A is the root's third child, the index is 2, and B at
			// level 2 gives an expanded level of 1.
			indexExpandAction.setExpandedIndex(root.getIndex(node.getPath()[1]));
			levelExpandAction.setExpandedLevel(node.getLevel() - 1);
			indexExpandAction.actionPerformed(e);
			levelExpandAction.actionPerformed(e);
		}
	}
}
