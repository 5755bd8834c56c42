/*
 * Shows a confirm dialog holding one checkbox for the restore-on-startup property, bound to
 * Ctrl+comma. Only OK writes the box's state back as a Boolean and saves the resources; cancelling
 * or closing the dialog changes nothing.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.swing.action.AbstractMAction;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Edits the user's preference that the next start restores the window where it was left, and saves it.
 */
public class PreferencesAction extends AbstractMAction {
	/**
	 * The same key is read to set up the checkbox and written on OK.
	 */
	private static final String RESTORE_KEY = "mainFrame.restoreOnStartup";

	private final ResourcesModel resources;
	private final Component parent;

	public PreferencesAction(ResourcesModel resources, Component parent) {
		super("action.preferences.label", "Preferences", true, resources.getProperties());
		this.resources = resources;
		this.parent = parent;
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_COMMA, KeyEvent.CTRL_MASK));
	}

	public void actionPerformed(ActionEvent e) {
		// Properties are fetched from the resources on each run rather than kept from
		// construction.
		PropertiesModel properties = resources.getProperties();
		JCheckBox restore = new JCheckBox((String) properties.getProperty("preferences.restoreOnStartup.label"),
				Boolean.TRUE.equals(properties.getProperty(RESTORE_KEY)));
		int answer = JOptionPane.showConfirmDialog(parent, restore, (String) properties.getProperty("action.preferences.label"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (answer == JOptionPane.OK_OPTION) {
			properties.setProperty(RESTORE_KEY, Boolean.valueOf(restore.isSelected()));
			resources.save();
		}
	}
}
