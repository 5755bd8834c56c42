/*
 * Swing action that sets the install4j update schedule to every start. It then runs the update
 * action at once if the registry reports a check as due.
 */
package com.daltevex.util.update;

import com.install4j.api.update.UpdateSchedule;
import com.install4j.api.update.UpdateScheduleRegistry;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class ScheduleForUpdateAction extends AbstractAction {
    private Action updateAction;

    @Override
    public void actionPerformed(ActionEvent e) {
        UpdateScheduleRegistry.setUpdateSchedule(UpdateSchedule.ON_EVERY_START);
        if (UpdateScheduleRegistry.checkAndReset()) {
            // The forwarded event has this action as source, id 0 and a null command.
            updateAction.actionPerformed(new ActionEvent(this, 0, null));
        }
    }

    final void updateActionName(PropertiesModel model) {
        String text = "Check for Update";
        if (model != null) {
            if (model.hasProperty("action.update.label")) {
                text = (String) model.getProperty("action.update.label");
            }
        }
        // Same label rule as the check action: property text or the default, plus "...".
        putValue(NAME, text + "...");
    }

}
