/*
 * Renames its web help action on each properties change through the owner's own update method.
 */
package com.daltevex.util.help;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class WebHelpActionPropertiesListener implements PropertiesListener {

	PropertiesModel model;
	WebHelpAction owner;

	public void propertiesChanged(PropertiesEvent e) {
		// Owner and model must be set first.
		owner.updateName(model);
	}

}
