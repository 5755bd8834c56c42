package com.daltevex.helper;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

public class ActionHelper {

    /**
     * Binds the accelerator key of <code>action</code> to it; does nothing if the action is null
     * or has no accelerator.
     */
    public static void registerKeyBinding(InputMap inputMap, ActionMap actionMap, Action action) {
        if (action != null) {
            KeyStroke keyStroke = (KeyStroke) action.getValue(Action.ACCELERATOR_KEY);
            if (keyStroke != null) {
                Object key = action.getValue(Action.NAME);
                if (key == null) {
                    key = action;
                }
                inputMap.put(keyStroke, key);
                actionMap.put(key, action);
            }
        }
    }
}
