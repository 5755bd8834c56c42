/*
 * Builds a menu action that shows an about panel over the given root pane and fades it out when
 * its OK button is pressed. The constructor sets the label from the properties, refreshes it on
 * every properties change, and loads an optional small icon. Each invocation creates a new
 * AboutPanel and centres it on the layered pane's popup layer.
 */
package com.daltevex.util.swing.action;

import com.daltevex.application.ApplicationModel;
import com.daltevex.helper.SwingHelper;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.swing.animation.FadeAwayTimer;
import com.daltevex.util.swing.window.AboutPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

/**
 * Action to show the about dialog.
 *
 * @see AboutPanel
 */
public class AboutAction extends AbstractAction {
	private ResourcesModel resources;
	private String aboutImageName;
	private ApplicationModel applicationModel;
	private final JRootPane rootPane;

	public AboutAction(final ResourcesModel resources, final String aboutImageName,
					   ApplicationModel applicationModel, JRootPane rootPane) {
		this.rootPane = rootPane;
		this.resources = resources;
		this.aboutImageName = aboutImageName;
		this.applicationModel = applicationModel;

		// If properties is null, updateName uses the built-in "About" prefix and no listener is
		// registered.
		final PropertiesModel properties = resources.getProperties();
		updateName(properties);
		if (properties != null) {
			properties.addPropertiesListener(new PropertiesListener() {
				public void propertiesChanged(PropertiesEvent e) {
					updateName(properties);
				}
			});
		}

		// The icon is optional. Without this resource no SMALL_ICON is set.
		URL iconURL = resources.getResource("About16.gif");
		if (iconURL != null) {
			putValue(AbstractAction.SMALL_ICON, new ImageIcon(iconURL));
		}
		putValue(AbstractAction.MNEMONIC_KEY, new Integer('A'));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		final AboutPanel panel = new AboutPanel(resources, aboutImageName, applicationModel);
		// Index 0 places the panel in front of anything already in the popup layer.
		rootPane.getLayeredPane().add(panel, JLayeredPane.POPUP_LAYER, 0);
		SwingHelper.center(rootPane.getLayeredPane(), panel);

		panel.addOkListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A new fade timer is created on each OK press.
				FadeAwayTimer animation = new FadeAwayTimer(0, 1000L, panel);
				animation.start();
			}
		});
	}

    final void updateName(PropertiesModel properties) {
	    // Example: with application name "Editor" and no label property the name is "About
	    // Editor...". With action.about.label=Info it becomes "Info Editor...".
	    String name = "About " + applicationModel.getName() + "...";
        if (properties != null && properties.hasProperty("action.about.label")) {
            name = (String) properties.getProperty("action.about.label") + " " + applicationModel.getName() + "...";
        }
        putValue(Action.NAME, name);
    }
}
