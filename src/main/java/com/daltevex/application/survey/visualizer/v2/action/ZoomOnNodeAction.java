/*
 * Hands the node at the mouse position last stored by setMousePosition to the node expand action
 * and runs it, bound to Ctrl+N.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelView;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Zooms onto the node under the mouse.
 */
public class ZoomOnNodeAction extends AbstractAction {

	private final NodeExpandAction nodeExpandAction;
	private final HierarchicalParallelView view;
	private int x;
	/**
	 * Both stay 0 until first set.
	 */
	private int y;

	public ZoomOnNodeAction(final NodeExpandAction nodeExpandAction, final HierarchicalParallelView view, final PropertiesModel propertiesModel) {
		super((String) propertiesModel.getProperty("action.zoomonnode.label"));
		this.nodeExpandAction = nodeExpandAction;
		this.view = view;
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
	}

	public void setMousePosition(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	public void actionPerformed(ActionEvent e) {
		// The node is passed unchecked; for the root, or null, the node expand action falls back
		// to its centered default target.
		nodeExpandAction.setExpandedNode(view.getNodeAt(x, y));
		nodeExpandAction.actionPerformed(e);
	}
}
