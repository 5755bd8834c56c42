/*
 * Inert menu entry whose label is read from the properties under a given key and refreshed on
 * every properties change.
 */
package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Action that does nothing when performed; its name is read from the properties under the given key.
 *
 */
public class NoAction extends AbstractAction {
	private String key;

	public NoAction(String key, final PropertiesModel properties) {
		this.key = key;
		// Both the listener registration and the first name update need non-null properties.
		properties.addPropertiesListener(new PropertiesListener() {
			public void propertiesChanged(PropertiesEvent e) {
				updateName(properties);
			}
		});
		updateName(properties);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}

    final void updateName(PropertiesModel properties) {
        // "Unknown" is shown when the key is missing.
        String name = "Unknown";
        if (properties.hasProperty(key)) {
            name = (String) properties.getProperty(key);
        }
        putValue(Action.NAME, name);
    }

}
