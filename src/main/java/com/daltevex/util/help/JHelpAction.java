/*
 * Swing action that opens the JavaHelp window. When a help ID is set it shows that topic;
 * otherwise it only shows the window. Every instance shares one static HelpBroker, which
 * getHelpBroker returns. The static showHelp and showHelpById do nothing while that broker is
 * null. The label comes from a PropertiesModel value followed by a suffix.
 */
package com.daltevex.util.help;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;

import javax.help.BadIDException;
import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.InvalidHelpSetContextException;
import javax.help.Map;
import javax.swing.AbstractAction;
import javax.swing.JLabel;

/**
 * JHelpAction
 * <p/>
 * Action that displays the JavaHelp broker, optionally at a given help ID.
 *
 */
public class JHelpAction extends AbstractAction {

    private String nameKey;
    private String helpId;
    private String nameSuffix;

    /**
     * One shared ACTION_PERFORMED event with a fresh JLabel as its source, passed to
     * CSH.DisplayHelpFromSource.
     */
    private static final ActionEvent displayEvent = new ActionEvent(new JLabel(), ActionEvent.ACTION_PERFORMED, null);
    /**
     * Static, so every action and the static helpers use the same broker.
     */
    private static HelpBroker helpBroker = null;


    /**
     * Update label
     */
    private void updateName(PropertiesModel model) {
        // Fallback label when the model lacks nameKey, so the name is never built from a missing
        // value.
        String beginUpperCase = "Unknown";
        if (model.hasProperty(nameKey)) {
            beginUpperCase = (String) model.getProperty(nameKey);
        }
        putValue(AbstractAction.NAME, beginUpperCase + nameSuffix);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // A set help ID jumps to that topic; null just brings the window up.
        if (helpId != null) {
            showHelpById(helpId);
        } else {
            showHelp();
        }
    }

    public static HelpBroker getHelpBroker() {
        return helpBroker;
    }

    public static void showHelp() {
        if (helpBroker == null) {
            if (getHelpBroker() != null) {
                new CSH.DisplayHelpFromSource(helpBroker).actionPerformed(displayEvent);
            }
        } else {
            // With a broker present, showing help only sets its window visible.
            helpBroker.setDisplayed(true);
        }
    }


    /**
     * Shows the window first, then moves it to the ID. Map.ID.create resolves the ID against the
     * broker's own help set. Bad IDs or context errors are printed to standard output, not thrown.
     */
    public static void showHelpById(final String id) {
        showHelp();

        if (id != null) {
            try {
                if (getHelpBroker() != null) {
                    getHelpBroker().setCurrentID(Map.ID.create(id, helpBroker.getHelpSet()));
                }
            }
            catch (InvalidHelpSetContextException e) {
                System.out.println(e.getMessage());
            }
            catch (BadIDException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Package-level entry point to the private instance updateName.
     */
    static void updateName(JHelpAction action, PropertiesModel model) {
        action.updateName(model);
    }

}
