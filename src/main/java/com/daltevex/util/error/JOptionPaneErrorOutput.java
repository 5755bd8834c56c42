/*
 * Shows the throwable's localized message in a modal dialog over the component. After the dialog
 * closes, it runs recover when canRecover allows it. errorProne must be non-null.
 */
package com.daltevex.util.error;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Displays the error in a modal {@link JOptionPane} dialog.
 *
 */

public class JOptionPaneErrorOutput implements ErrorOutput {

	@Override
	public void report(Component component, Throwable throwable, ErrorProne errorProne) {
		JOptionPane.showMessageDialog(component, throwable.getLocalizedMessage());
		if (errorProne.canRecover()) {
			errorProne.recover();
		}
	}

}
