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
    private AppletContext appletContext;

    /**
     * Update label
     */
    final void updateName(PropertiesModel model) {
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
             url = new URL(urlString);
        } catch (MalformedURLException e) {
            url = null;
            e.printStackTrace();
        }

        if (url != null) {
            if (appletContext != null) {
                appletContext.showDocument(url, "help");
            } else {
                new OpenBrowserAction(url).actionPerformed(event);
            }
        }
    }

}
