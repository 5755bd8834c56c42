/*
 * Swing action that asks the install4j update checker for an update descriptor. Depending on
 * whether the descriptor offers an applicable entry, it passes the triggering event on to the
 * update-available action or to the no-update action. Its menu label comes from a properties model
 * and is refreshed whenever that model reports a change. When built to check only on schedule, a
 * click does nothing unless the schedule registry says a check is due.
 */
package com.daltevex.util.update;

import com.install4j.api.context.UserCanceledException;
import com.install4j.api.update.ApplicationDisplayMode;
import com.install4j.api.update.UpdateChecker;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateScheduleRegistry;
import com.daltevex.application.VersionModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class CheckForUpdateAction extends AbstractAction {
    private final String applicationId;
    private VersionModel versionModel;

    /**
     * Passed to every descriptor lookup; nothing in this class changes it from GUI.
     */
    private ApplicationDisplayMode displayMode = ApplicationDisplayMode.GUI;
    private final boolean checkOnlyOnSchedule;
    private Action noUpdateAction;
    private Action updateAvailableAction;

    public CheckForUpdateAction(String applicationId, VersionModel versionModel, boolean checkOnlyOnSchedule, final PropertiesModel model) {
        // The label is set before the fields and again on each properties change; a null model
        // keeps the default label and registers no listener.
        updateActionName(model);
        if (model != null) {
            model.addPropertiesListener(new PropertiesListener() {
                public void propertiesChanged(PropertiesEvent e) {
                    updateActionName(model);
                }
            });
        }
        this.applicationId = applicationId;
        this.versionModel = versionModel;
        this.checkOnlyOnSchedule = checkOnlyOnSchedule;
    }

    public void setNoUpdateAction(Action noUpdateAction) {
        this.noUpdateAction = noUpdateAction;
    }

    public void setUpdateAvailableAction(Action updateAvailableAction) {
        this.updateAvailableAction = updateAvailableAction;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The registry is queried and reset on every call, even when checkOnlyOnSchedule is
            // false and the answer goes unused.
            boolean shouldCheck = UpdateScheduleRegistry.checkAndReset();
            if (!checkOnlyOnSchedule || shouldCheck) {
                UpdateDescriptor descriptor = UpdateChecker.getUpdateDescriptor(applicationId, displayMode);

                if (descriptor != null) {
                    // A non-null possible entry means a newer applicable version exists; a
                    // follow-up action left unset is simply skipped.
                    if (descriptor.getPossibleUpdateEntry() != null) {
                        if (updateAvailableAction != null) {
                            updateAvailableAction.actionPerformed(e);
                        }
                    }
                    else {
                        if (noUpdateAction != null) {
                            noUpdateAction.actionPerformed(e);
                        }
                    }
                } else {
                    System.out.println("UpdateDescriptor is null!");
                }
            }
        }
        catch (UnsatisfiedLinkError ule) {
        }
        catch (NoClassDefFoundError ncdfe) {
        }
        catch (UserCanceledException uce) {
        }
        catch (IOException uce) {
            
        }
        catch (NullPointerException uce) {
        }

    }

    private void updateActionName(PropertiesModel model) {         
        String text = "Check for Update";
        if (model != null) {
            if (model.hasProperty("action.update.label")) {
                text = (String) model.getProperty("action.update.label");
            }
        }
        // Without the label property the name becomes "Check for Update..."; a non-String property
        // value makes the cast throw ClassCastException.
        putValue(NAME, text + "...");
    }

}
