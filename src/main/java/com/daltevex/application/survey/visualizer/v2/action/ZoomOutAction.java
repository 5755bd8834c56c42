/*
 * Undoes both lens zooms at once. It stores -1 in the shared index and level expand actions and
 * then runs each of them, so its effect on each axis is whatever those actions do for -1. Ctrl+U
 * is attached as the accelerator.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Resets the index and the level zoom.
 */
public class ZoomOutAction extends AbstractAction {

	private final IndexExpandAction indexExpandAction;
	private final LevelExpandAction levelExpandAction;

	public ZoomOutAction(final IndexExpandAction indexExpandAction, final LevelExpandAction levelExpandAction, final PropertiesModel propertiesModel) {
		super((String) propertiesModel.getProperty("action.zoomout.label"));
		this.indexExpandAction = indexExpandAction;
		this.levelExpandAction = levelExpandAction;
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK));
	}

	public void actionPerformed(ActionEvent e) {
		// Each setter runs before its action's actionPerformed, so the action runs with -1 already
		// stored. Since no header button has index -1, LensHeaderView then draws no button as
		// selected.
		indexExpandAction.setExpandedIndex(-1);
		indexExpandAction.actionPerformed(e);
		levelExpandAction.setExpandedLevel(-1);
		levelExpandAction.actionPerformed(e);
	}
}
