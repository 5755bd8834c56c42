/*
 * Panel drawn with a SimpleTitledBorder whose title can be set directly or copied, together with
 * tooltip and enabled state, from an Action.
 */
package com.daltevex.util.swing.panel;

import com.daltevex.util.swing.border.SimpleTitledBorder;

import javax.swing.Action;
import javax.swing.JPanel;

public class SimpleTitledJPanel extends JPanel {

    private SimpleTitledBorder border;

    public SimpleTitledJPanel() {
        border = new SimpleTitledBorder();
        setBorder(border);
    }

    public void setTitle(String title) {
        border.setTitle(title);
    }


    /**
     * A null properties array falls back to a default list. Only NAME, SHORT_DESCRIPTION and
     * "enabled" change anything, and null or other entries are skipped. A null action clears the
     * title and tooltip and leaves the panel enabled.
     */
    void configureFromAction(Action action, String[] properties) {
        if (properties == null) {
            properties = new String[]{Action.NAME, Action.SHORT_DESCRIPTION, Action.ACTION_COMMAND_KEY, "enabled"};
        }

        for (String property : properties) {
            if (property == null) {
                continue;
            }

            if (property.equals(Action.NAME)) {
                setTitle(action != null ? (String)action.getValue(property) : null);
            } else if (property.equals(Action.SHORT_DESCRIPTION)) {
                setToolTipText(action != null ? (String)action.getValue(property) : null);
            } else if (property.equals("enabled")) {
                setEnabled(action != null ? action.isEnabled() : true);
            }
        }
    }
}
