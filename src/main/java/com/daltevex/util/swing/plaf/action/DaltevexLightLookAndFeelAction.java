/*
 * Chooses a light look and feel. It first tries the light ocean action with this action's
 * components. If one of that action's classes can't be linked, it falls back to the light
 * Kunststoff action, which has no component set and so refreshes every frame.
 */
package com.daltevex.util.swing.plaf.action;

import java.awt.event.ActionEvent;

public class DaltevexLightLookAndFeelAction extends LookAndFeelAction {

    public DaltevexLightLookAndFeelAction() {
        super("daltevex-light", "Examplesoft Light");
    }

    public boolean isAvailable() {
        return true;
    }

    public void actionPerformed(ActionEvent ae) {
        try {
            LookAndFeelAction action = new DaltevexLightOceanLookAndFeelAction();
            action.setComponentsIterable(components);
            action.actionPerformed(new ActionEvent(this, 0, null));
        } catch (NoClassDefFoundError e) {
            new DaltevexLightKunststoffLookAndFeelAction().actionPerformed(new ActionEvent(this, 0, null));
        }
    }
}
