package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesModel;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Abstract implementation of {@link MAction} based on {@link AbstractAction}.
 */
public abstract class AbstractMAction extends AbstractAction implements MAction {
	private String labelKey;

	private String defaultLabel;

	private boolean withEllipsis;

	/**
	 * An action named after the property <code>labelKey</code>, or <code>defaultLabel</code> without it, also after
	 * the properties change.
	 */
	protected AbstractMAction(String labelKey, String defaultLabel, boolean withEllipsis, PropertiesModel properties) {
		this.labelKey = labelKey;
		this.defaultLabel = defaultLabel;
		this.withEllipsis = withEllipsis;
		updateName(properties);
		if (properties != null) {
			AbstractMActionPropertiesListener listener = new AbstractMActionPropertiesListener();
			listener.model = properties;
			listener.action = this;
			properties.addPropertiesListener(listener);
		}
	}

	/**
	 * Update the name of the action with the value from the properties model.
	 *
	 * @param properties properties model
	 */
	protected void updateName(PropertiesModel properties) {
		String label = defaultLabel;

		if (properties != null) {
			label = (String) properties.getProperty(labelKey, label);
		}

		if (withEllipsis){
			label = label + "...";
		}

		putValue(Action.NAME, label);
	}
}
