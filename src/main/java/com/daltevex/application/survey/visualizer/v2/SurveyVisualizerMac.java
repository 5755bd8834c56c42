/*
 * Connects the com.apple.eawt application events to the visualizer's actions. Opening the
 * application or a file with a name runs the open action on that file, About runs the about action
 * and Quit runs the exit action. install registers one listener with the shared Application object
 * on each call.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;
import com.daltevex.application.survey.visualizer.v2.action.SurveyVisualizerActionsModel;

import java.awt.event.ActionEvent;
import java.io.File;

public class SurveyVisualizerMac {
    public static void install(final SurveyVisualizer surveyVisualizer, final SurveyVisualizerActionsModel fileActionsModel) {
        ApplicationAdapter listener = new ApplicationAdapter() {
            public void handleOpenApplication(ApplicationEvent applicationEvent) {
                // With no file name or no actions model, the handler returns without marking the
                // event handled.
                if (applicationEvent.getFilename() == null || fileActionsModel == null) {
                    return;
                }

                // Marked handled before the open runs, so the flag stays set even if selectAndOpen
                // throws.
                applicationEvent.setHandled(true);
                fileActionsModel.getOpenAction().selectAndOpen(new File(applicationEvent.getFilename()));
            }

            public void handleOpenFile(ApplicationEvent applicationEvent) {
                if (applicationEvent.getFilename() == null || fileActionsModel == null) {
                    return;
                }

                applicationEvent.setHandled(true);
                fileActionsModel.getOpenAction().selectAndOpen(new File(applicationEvent.getFilename()));
            }

            public void handleAbout(ApplicationEvent applicationEvent) {
                if (fileActionsModel == null) {
                    return;
                }
                applicationEvent.setHandled(true);
                // The synthetic event carries id 0, a null command and the visualizer as its
                // source.
                fileActionsModel.getAboutAction().actionPerformed(new ActionEvent(surveyVisualizer, 0, null));
            }

            public void handleQuit(ApplicationEvent applicationEvent) {
                if (fileActionsModel == null) {
                    return;
                }
                applicationEvent.setHandled(true);
                fileActionsModel.getExitAction().actionPerformed(new ActionEvent(surveyVisualizer, 0, null));
            }
        };

        Application.getApplication().addApplicationListener(listener);
    }
}
