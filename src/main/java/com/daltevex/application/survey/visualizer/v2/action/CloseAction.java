package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.util.swing.MXFrame;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Closes the survey shown in the frame; the frame stays open.
 */
public class CloseAction extends AbstractAction {
	private final MXFrame frame;

	public CloseAction(MXFrame frame) {
		this.frame = frame;
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK));
	}

	public void actionPerformed(ActionEvent e) {
		frame.getContentPane().removeAll();
		frame.setFile(null);
		frame.validate();
		frame.repaint();
	}
}
