package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * An action to show the help of the application. The actual help action has to be provided in the call
 * to the <code>setHelpListener</code> method. After calling the aforementioned method, the action is enabled and
 * shows the help after pressing F1 or the keys defined for the help toolbar button. 
 *
 * <h3>Properties</h3>
 *
 * <pre>
 * action.help.label=Help
 * </pre>
 *
 */
public class HelpAction extends AbstractAction {
	private ActionListener helpListener;

	public HelpAction(PropertiesModel properties) {
		updateName(properties);

		properties.addPropertiesListener(new PropertiesListener() {
			public void propertiesChanged(PropertiesEvent e) {
				updateName(properties);
			}
		});

		setEnabled(false);

		putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		putValue(AbstractAction.MNEMONIC_KEY, new Integer('H'));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		helpListener.actionPerformed(e);
	}

	public void setHelpListener(ActionListener helpListener) {
		this.helpListener = helpListener;
		setEnabled(helpListener != null);
	}

	private void updateName(PropertiesModel properties) {
		putValue(AbstractAction.NAME, (String) properties.getProperty("action.help.label"));
		putValue(AbstractAction.SHORT_DESCRIPTION, (String) properties.getProperty("action.help.label"));
	}
}
