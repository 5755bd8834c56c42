/*
 * Placeholder action whose name defaults to "Dummy" and whose invocation does nothing.
 */
package com.daltevex.util.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that does nothing when performed.
 *
 */
public class DummyAction extends AbstractAction {
	public DummyAction(String actionName) {
		setActionName(actionName);
	}

	public DummyAction() {
		this("Dummy");
	}

	/**
	 * Lets the placeholder be relabelled after construction.
	 */
	public void setActionName(String actionName) {
		putValue(AbstractAction.NAME, actionName);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
