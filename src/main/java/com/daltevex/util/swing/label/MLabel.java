/*
 * Lets a label mirror a Swing Action: applyAction copies the action's name (wrapped in a prefix
 * and suffix), its short description and its enabled flag onto the label. ActionNameListener re-runs it
 * whenever the action's name changes. Painting installs hints from a RenderingHintsModel before
 * the label draws.
 */
package com.daltevex.util.swing.label;

import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JLabel;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class MLabel extends JLabel {

    private RenderingHintsModel renderingHints;

    /**
     * Null keys, and keys with no branch below such as ACTION_COMMAND_KEY, change nothing. A null
     * action clears the text and tooltip and re-enables the label.
     */
    final void applyAction(Action action, String[] keys, String prefix, String suffix) {
        if (keys == null) {
            keys=new String[]{Action.NAME, Action.SHORT_DESCRIPTION, Action.ACTION_COMMAND_KEY, "enabled"};
        }
        int i;
        for (i=0; i<keys.length; i++) {
            String key = keys[i];
            if (key == null) {
                continue;
            }
            if (key.equals(Action.NAME)) {
                setText((action != null) ? prefix + (String)action.getValue(key) + suffix : null);
            } else if (key.equals(Action.SHORT_DESCRIPTION)) {
                setToolTipText((action != null) ? (String)action.getValue(key) : null);
            } else if (key.equals("enabled")) {
                setEnabled((action != null) ? action.isEnabled() : true);
            }
        }
    }

    public void paint(Graphics g) {
        Graphics2D g2=(Graphics2D)g;
        if (renderingHints != null) {
            g2.setRenderingHints(renderingHints.getHints());
        }
        super.paint(g2);
    }

    /*
     * PropertyChangeListener that re-applies an Action to its owner MLabel with the default keys when
     * the action's NAME property changes. All four fields must be set before an event arrives.
     */
    static class ActionNameListener implements PropertyChangeListener {

        Action action;
        String prefix;
        String suffix;
        MLabel owner;

        public void propertyChange(PropertyChangeEvent e) {
            if (e.getPropertyName().equals(Action.NAME)) {
                owner.applyAction(action,null,prefix,suffix);
            }
        }

    }
}
