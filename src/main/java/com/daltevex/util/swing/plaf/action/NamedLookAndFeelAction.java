/*
 * Holds a look and feel name and an optional component, and looks up the matching
 * LookAndFeelAction only when the action fires. The first call finds the delegate with
 * findAvailable, hands it the component and the decorated flag, and runs it. It then clears the
 * name and the component, so any later call does nothing.
 */
package com.daltevex.util.swing.plaf.action;

import com.daltevex.util.logging.Logging;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * It is useful for lazily fetching a LookAndFeelAction object
 */
public class NamedLookAndFeelAction extends AbstractAction {

    private Component component;
    private String lookAndFeelName;
    private boolean debug = false;
    private boolean decorated;


    public NamedLookAndFeelAction(String lookAndFeelName) {
        super();
        this.lookAndFeelName = lookAndFeelName;
    }

    public NamedLookAndFeelAction(String lookAndFeelName, Component component) {
        super();
        this.lookAndFeelName = lookAndFeelName;
        this.component = component;
    }

    /**
     * Lets callers run the switch directly, passing an event whose source is this action.
     */
    public void run() {
        actionPerformed(new ActionEvent(this, 0, null));
    }

    /**
     * Must be set before the action fires, because the flag is used for the lookup and is passed
     * to the delegate through setSelected2.
     */
    public void setDecorated(boolean decorated) {
        this.decorated = decorated;
    }

    public void actionPerformed(ActionEvent e) {
        if ((lookAndFeelName != null)) {
            LookAndFeelAction delegate = null;
            try {
                delegate = LookAndFeelAction.findAvailable(lookAndFeelName, decorated);
            } catch (ExceptionInInitializerError error) {
                error.printStackTrace();
            }
            if (delegate != null) {
                // The delegate always receives a one-element array, which holds null when no
                // component was given.
                delegate.setComponents(new Component[]{component});
                delegate.setSelected2(decorated);
                delegate.actionPerformed(new ActionEvent(this, 0, null));
                if (debug) {
                    System.err.println(getClass().getName() + ": Debug mode unsupported");
                }
            } else {
                // A missing match is reported to Logging as an UnsupportedLookAndFeelException
                // that carries the name.
                Logging.getInstance().handleException(new UnsupportedLookAndFeelException(lookAndFeelName));
            }
            lookAndFeelName = null;
            component = null;
        }
    }
}
