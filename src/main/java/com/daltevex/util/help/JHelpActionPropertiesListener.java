/*
 * Renames its help action whenever the properties model changes, by calling the action's static
 * update method.
 */
package com.daltevex.util.help;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class JHelpActionPropertiesListener implements PropertiesListener {

	PropertiesModel model;
	JHelpAction owner;

	public void propertiesChanged(PropertiesEvent e) {
		// Both fields must be assigned before events arrive.
		JHelpAction.updateName(owner, model);
	}

}
