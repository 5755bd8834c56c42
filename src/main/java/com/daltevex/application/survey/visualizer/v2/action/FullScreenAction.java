/*
 * Toggles the frame between full screen and a window on F11, using the screen device of the
 * frame's current graphics configuration.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.swing.MXFrame;
import com.daltevex.util.swing.action.AbstractMAction;

import java.awt.GraphicsDevice;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Shows the frame on the whole screen, or back in its window when it already is.
 */
public class FullScreenAction extends AbstractMAction {
	private final MXFrame frame;

	public FullScreenAction(MXFrame frame, PropertiesModel properties) {
		super("action.fullscreen.label", "Full Screen", false, properties);
		this.frame = frame;
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
	}

	public void actionPerformed(ActionEvent e) {
		GraphicsDevice device = frame.getGraphicsConfiguration().getDevice();
		// If this frame is already that device's full-screen window, passing null returns it to
		// windowed mode; otherwise the frame becomes the full-screen window.
		device.setFullScreenWindow(device.getFullScreenWindow() == frame ? null : frame);
		frame.validate();
	}
}
