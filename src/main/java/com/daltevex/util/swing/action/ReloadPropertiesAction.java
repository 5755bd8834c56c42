/*
 * Action bound to Ctrl+Shift+R that reloads the properties model. It stays disabled until a model
 * is supplied via setProperties.
 */
package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Action to reload the properties of the application during runtime.
 *
 */
public class ReloadPropertiesAction extends AbstractAction {
    private PropertiesModel properties;

    public ReloadPropertiesAction() {
        super("Reload properties");

        setEnabled(false);

        putValue(AbstractAction.SHORT_DESCRIPTION, "Reload properties");

        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK));
        putValue(AbstractAction.MNEMONIC_KEY, new Integer('R'));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Menu and keyboard triggers reach this only while enabled, and setProperties ties
        // enablement to a non-null model.
        properties.reload();
    }

    public void setProperties(PropertiesModel properties) {
        this.properties = properties;

        // Passing null disables the action again.
        if (properties != null)
            setEnabled(true);
        else
            setEnabled(false);
    }
}
