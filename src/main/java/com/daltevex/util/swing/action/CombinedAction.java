/*
 * Groups several actions under one menu entry: performing it passes the same event to every added
 * action, in the order they were added.
 */
package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * An action that performs each of its contained actions under the same menu entry.
 */
public class CombinedAction extends AbstractAction {
    private String labelKey;
    private List actions = new LinkedList();

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // An empty list makes this a no-op.
        for (Iterator iterator = actions.iterator(); iterator.hasNext();) {
            Action action = (Action) iterator.next();
            action.actionPerformed(e);
        }
    }

    /**
     * Uses "Unknown" when the key is absent. The properties argument must not be null, and
     * labelKey comes from setLabelKey.
     */
    final void updateName(PropertiesModel properties) {
        String label = "Unknown";
        if (properties.hasProperty(labelKey)) {
            label = (String) properties.getProperty(labelKey);
        }
        putValue(Action.NAME, label);
    }
}
