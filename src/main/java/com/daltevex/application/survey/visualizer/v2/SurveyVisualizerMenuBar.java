/*
 * Builds the menu bar from one actions model, with up to four menus in the order File, Edit,
 * Options and Help. File and Edit are left out when the actions model reports it is embedded. Each
 * menu title comes from a NoAction that reads a label key from the resource properties. The three
 * boolean flags decide which optional entries appear.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.survey.visualizer.v2.action.SurveyVisualizerActionsModel;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.util.java2d.RenderingHintsMenu;
import com.daltevex.util.java2d.RenderingHintsModel;
import com.daltevex.util.swing.MMenuBar;
import com.daltevex.util.swing.action.NoAction;
import com.daltevex.util.swing.menu.ToggleJCheckBoxMenuItem;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class SurveyVisualizerMenuBar extends MMenuBar {
    public SurveyVisualizerMenuBar(boolean standAlone, SurveyVisualizerActionsModel fileActionsModel, Component component, ResourcesModel appResources, boolean excelExport, RenderingHintsModel renderingHintsModel) {
        // The rendering-hints model goes to the MMenuBar base.
        super(renderingHintsModel);

        if (!fileActionsModel.isEmbedded()) {
            JMenu fileMenu = new JMenu(new NoAction("menu.file.label", appResources.getProperties()));
            // Open, print and exit are each optional, and a separator comes only with print or
            // exit. If all three are null, the File menu is still added, empty.
            if (fileActionsModel.getOpenAction() != null) {
                fileMenu.add(fileActionsModel.getOpenAction());
            }
            if (fileActionsModel.getPrintAction() != null) {
                fileMenu.add(new JSeparator());
                fileMenu.add(fileActionsModel.getPrintAction());
            }
            if (fileActionsModel.getExitAction() != null) {
                fileMenu.add(new JSeparator());
                fileMenu.add(fileActionsModel.getExitAction());
            }
            add(fileMenu);
        }

        if (!fileActionsModel.isEmbedded()) {
            JMenu editMenu = new JMenu(new NoAction("menu.edit.label", appResources.getProperties()));
            // Export and its separator appear only in the export variant; Copy is always present.
            if (excelExport) {
                editMenu.add(fileActionsModel.getExportAction());
                editMenu.add(new JSeparator());
            }
            editMenu.add(fileActionsModel.getCopyAction());
            add(editMenu);
        }

        JMenu optionsMenu = new JMenu(new NoAction("menu.options.label", appResources.getProperties()));

        // Ghosting and alpha-blending always appear as checkbox items bound to their toggle
        // actions. Antialiasing joins them only in the export variant.
        optionsMenu.add(new ToggleJCheckBoxMenuItem(fileActionsModel.getGhostingAction()));
        optionsMenu.add(new ToggleJCheckBoxMenuItem(fileActionsModel.getAlphaBlendingAction()));
        if (excelExport) {
            optionsMenu.add(new ToggleJCheckBoxMenuItem(fileActionsModel.getAntialiasingAction()));
        }

        // The look-and-feel entry is offered only when not stand-alone. The applet passes false,
        // so it gets this entry.
        if (!standAlone) {
            optionsMenu.add(new JSeparator());
            optionsMenu.add(fileActionsModel.getLookAndFeelAction());
        }

        if (excelExport) {
            optionsMenu.add(new RenderingHintsMenu(renderingHintsModel));
            optionsMenu.add(new JSeparator());
            optionsMenu.add(fileActionsModel.getPreferencesAction());
            // The settings action receives the application properties before it is added to the
            // menu.
            fileActionsModel.getSettingsAction().setProperties(appResources.getProperties());
            optionsMenu.add(fileActionsModel.getSettingsAction());
        }
        add(optionsMenu);

        JMenu helpMenu = new JMenu(new NoAction("menu.help.label", appResources.getProperties()));
        // The help item and its separator appear only when help is available.
        if (fileActionsModel.isHelpAvailable()) {
            helpMenu.add(new JMenuItem(fileActionsModel.getHelpAction()));
            helpMenu.add(new JSeparator());
        }
        // If the register action's classes fail to load with NoClassDefFoundError, its entry and
        // the separator after it are skipped, and About still follows.
        try {
            if (fileActionsModel.getRegisterAction() != null) {
                helpMenu.add(fileActionsModel.getRegisterAction());
            }
            helpMenu.add(new JSeparator());
        } catch (NoClassDefFoundError e) {
            // the classes behind this entry may be missing at runtime
        }
        // About is always the last Help entry.
        helpMenu.add(fileActionsModel.getAboutAction());
        add(helpMenu);
    }
}
