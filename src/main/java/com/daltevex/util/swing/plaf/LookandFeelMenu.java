/*
 * Builds a "Look and Feel" menu with one toggle radio item per available look-and-feel action.
 * Actions that are not available are left out.
 */
package com.daltevex.util.swing.plaf;

import com.daltevex.resources.ResourcesModel;
import com.daltevex.util.swing.menu.ToggleJRadioButtonMenuItem;
import com.daltevex.util.swing.plaf.action.LookAndFeelAction;

import java.awt.Component;

import javax.swing.JMenu;

/**
 * Look and Feel Menu
 */
public class LookandFeelMenu extends JMenu {

    /**
     * Constructor for LookandFeelMenu
     */
    public LookandFeelMenu(Component component, ResourcesModel resourcesModel, LookAndFeelAction[] actions) {
        super("Look and Feel");

        for (LookAndFeelAction action : actions) {
            if (action.isAvailable()) {
                // Each action is pointed at the one component passed in, replacing whatever
                // targets it had before.
                action.setComponents(new Component[]{component});
                add(new ToggleJRadioButtonMenuItem(action));
            }
        }
    }

}
