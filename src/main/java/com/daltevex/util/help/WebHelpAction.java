/*
 * Action that opens a help URL. It uses the applet's document viewer when an AppletContext is
 * given, and an OpenBrowserAction otherwise. Its label comes from a PropertiesModel value plus a
 * suffix. The constructor sets the label once, then registers a WebHelpActionPropertiesListener
 * holding the model and this action.
 */
package com.daltevex.util.help;

import com.daltevex.resources.properties.PropertiesModel;

import java.applet.AppletContext;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractAction;

public class WebHelpAction extends AbstractAction {

    private String nameKey;
    private String urlString;
    private String nameSuffix;
    /**
     * May be null; that selects the browser path in actionPerformed.
     */
    private AppletContext appletContext;

    /**
     * Opens <code>urlString</code> in the applet context, or in the browser without one; named after the property
     * <code>nameKey</code> and <code>nameSuffix</code>.
     */
    public WebHelpAction(String nameKey, String nameSuffix, String urlString, AppletContext appletContext, PropertiesModel properties) {
        this.nameKey = nameKey;
        this.nameSuffix = nameSuffix;
        this.urlString = urlString;
        this.appletContext = appletContext;
        // The name is set before the listener is registered, so the action has a label even if no
        // property event ever arrives.
        updateName(properties);
        final WebHelpActionPropertiesListener listener = new WebHelpActionPropertiesListener();
        listener.model = properties;
        listener.owner = this;
        properties.addPropertiesListener(listener);
    }

    /**
     * Update label
     */
    final void updateName(PropertiesModel model) {
        // Used when nameKey is absent; for example, with suffix "..." the label becomes
        // "Unknown...".
        String beginUpperCase = "Unknown";
        if (model.hasProperty(nameKey)) {
            beginUpperCase = (String) model.getProperty(nameKey);
        }
        putValue(AbstractAction.NAME, beginUpperCase + nameSuffix);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        URL url;
        try {
             // The string is parsed on every click, so a malformed URL fails only when the action
             // fires.
             url = new URL(urlString);
        } catch (MalformedURLException e) {
            // A malformed URL prints its stack trace and the click opens nothing.
            url = null;
            e.printStackTrace();
        }

        if (url != null) {
            if (appletContext != null) {
                // Shows the page in the browser frame or window named "help".
                appletContext.showDocument(url, "help");
            } else {
                new OpenBrowserAction(url).actionPerformed(event);
            }
        }
    }

}
