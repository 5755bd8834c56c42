/*
 * Ends the application. When both a frame and resources are set, it first stores the look-and-feel
 * key and the frame's position and size in the properties and saves the resources. It then
 * disposes the frame and exits the JVM. The label comes from action.exit.label and is refreshed on
 * properties changes when properties are given.
 */
package com.daltevex.util.swing.action;

import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.swing.plaf.action.LookAndFeelAction;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * Exit from the application. When a frame and resources are set, the look and feel and the frame bounds are
 * saved first.
 *
 * <h3>Properties</h3>
 *
 * <pre>
 *
 * action.exit.label=Exit
 * </pre>
 *
 */
public class ExitAction extends AbstractAction {
	protected JFrame frame;
	private final ResourcesModel resources;
	/**
	 * Compared with JFrame.EXIT_ON_CLOSE in actionPerformed. The constructor sets it to that value
	 * and nothing here changes it, so every invocation ends with System.exit(0).
	 */
	private int exitWhenDone;

	public ExitAction() {
		this(null);
	}

	public ExitAction(PropertiesModel properties) {
		this(null, null, properties);
	}

	public ExitAction(JFrame frame, ResourcesModel resources, PropertiesModel properties) {
		this.frame = frame;
		this.resources = resources;
		this.exitWhenDone = JFrame.EXIT_ON_CLOSE;

		if (properties != null) {
			updateName(properties);
			properties.addPropertiesListener(new PropertiesListener() {
				public void propertiesChanged(PropertiesEvent e) {
					updateName(properties);
				}
			});
		} else {
			// Without properties the name is the fixed "Exit" and never changes.
			putValue(AbstractAction.NAME, "Exit");
		}

		putValue(AbstractAction.MNEMONIC_KEY, new Integer('x'));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Both are needed: the frame supplies the bounds and the resources persist them. If either
		// is missing, nothing is saved.
		if (resources != null && frame != null) {
			final PropertiesModel properties = resources.getProperties();
			properties.setProperty("lookandfeel", LookAndFeelAction.getCurrentKey());
			properties.setProperty("mainFrame.x", frame.getX());
			properties.setProperty("mainFrame.y", frame.getY());
			properties.setProperty("mainFrame.width", frame.getWidth());
			properties.setProperty("mainFrame.height", frame.getHeight());

			resources.save();
		}

		if (frame != null) {
            try {
                // A runtime failure during dispose is only printed, so the exit below still runs.
                frame.dispose();

            } catch (RuntimeException e1) {
                e1.printStackTrace();
            }
        }

		if (exitWhenDone == JFrame.EXIT_ON_CLOSE)
			System.exit(0);
	}

	public void setFrame(JFrame frame) {
		this.frame = frame;
	}

	private void updateName(PropertiesModel properties) {
		String name = "Exit";
		if (properties.hasProperty("action.exit.label")) {
			name = (String) properties.getProperty("action.exit.label");
		}
		putValue(AbstractAction.NAME, name);
	}
}
