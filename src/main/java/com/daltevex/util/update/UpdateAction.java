/*
 * Swing action labelled "Update..." that starts the install4j application with the given id, with
 * no arguments. It waits for that application and logs any IOException.
 */
package com.daltevex.util.update;

import com.install4j.api.launcher.ApplicationLauncher;
import com.install4j.api.update.UpdateScheduleRegistry;
import com.daltevex.util.logging.Logging;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;

public class UpdateAction extends AbstractAction {
    private final String applicationId;

    public UpdateAction(String applicationId) {
        super("Update...");
        this.applicationId = applicationId;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The result is ignored; the call only consumes and resets the registry's due state.
        UpdateScheduleRegistry.checkAndReset();
        try {
            ApplicationLauncher.launchApplication(applicationId, null, true, new UpdateCallback());
        } catch (IOException e1) {
            Logging.getInstance().handleException(e1);
        }
    }

}
