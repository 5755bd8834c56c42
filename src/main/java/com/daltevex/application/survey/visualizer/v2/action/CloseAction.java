/*
 * Empties the frame on Ctrl+W by removing all its content and clearing its file, then lays it out
 * and repaints it so the removal shows at once.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.swing.MXFrame;
import com.daltevex.util.swing.action.AbstractMAction;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Closes the survey shown in the frame; the frame stays open.
 */
public class CloseAction extends AbstractMAction {
	private final MXFrame frame;

	public CloseAction(MXFrame frame, PropertiesModel properties) {
		super("action.close.label", "Close", false, properties);
		this.frame = frame;
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK));
	}

	public void actionPerformed(ActionEvent e) {
		frame.getContentPane().removeAll();
		frame.setFile(null);
		// validate is needed after removeAll so the layout drops the removed panel; repaint then
		// clears what was drawn before.
		frame.validate();
		frame.repaint();
	}
}
