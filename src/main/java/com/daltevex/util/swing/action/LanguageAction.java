/*
 * Menu entry for one locale. Performing it switches the resources to that locale. The label shows
 * the language name both in the locale itself and in the default locale, and a listener on the
 * resources' properties refreshes it.
 */
package com.daltevex.util.swing.action;

import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import org.apache.commons.lang.StringUtils;

/**
 * Action to change the language of the application.
 *
 */
public class LanguageAction extends ToggleAction {
    private Locale locale;
    private ResourcesModel resources;

    public LanguageAction(Locale locale, ResourcesModel resources) {
        this.locale = locale;
        this.resources = resources;
        updateName(resources.getProperties());
        LanguageActionPropertiesListener listener = new LanguageActionPropertiesListener();
        listener.model = resources.getProperties();
        listener.action = this;
        resources.getProperties().addPropertiesListener(listener);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Replaces the toggle behaviour, so the selected state is not changed here.
        resources.setLocale(locale);
    }

    private void updateName(PropertiesModel properties) {
        // originalName is rendered in the default locale, translatedName in the action's own
        // locale.
        String originalName = StringUtils.capitalize(locale.getDisplayName());
        String translatedName = StringUtils.capitalize(locale.getDisplayName(locale));

        String name;
        if (originalName.equals(translatedName))
            name = originalName;
        else {
            // Example: a German locale under an English default gives "Deutsch / German". When
            // both names match, only one is shown.
            name = translatedName + " / " + originalName;
        }

        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, name);
    }

    public String getIsoCode() {
        return locale.getLanguage();
    }

    @Override
    public String toString() {
        return getClass().getName() + "[isoCode=" + getIsoCode() + "]";
    }

    /**
     * Static bridge that lets the package's listener refresh the name, since the instance method
     * is private.
     */
    static void updateName(LanguageAction action, PropertiesModel properties) {
        action.updateName(properties);
    }
}
