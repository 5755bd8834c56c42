/*
 * German variant of the resource table, which overrides getContents to return its own complete
 * table. The geometry, appearance, logo and zoom entries repeat the base values, and the action,
 * menu, preference and status labels are translated. The about-dialog texts stay in English. The
 * _de suffix follows the ResourceBundle naming convention for German-language locales.
 */
package com.daltevex.application.survey.visualizer.v2;

import java.awt.Color;

/**
 * Inherits the size constants and their getters from the base table; only the contents table is
 * replaced.
 */
public class SurveyVisualizerResource_de extends SurveyVisualizerResource {
    /**
     * Must list every key itself, since this class returns only this array, so a key added only to
     * the base table is absent here. Width and height reuse the base Integer constants and change
     * along with them. Every other copied value must be kept in step by hand: changing
     * appearance.axisColor in the base leaves this table at 200, 200, 200.
     */
    private final Object[][] contents2 = {
            // mainframe properties
            {"mainFrame.restoreOnStartup", Boolean.FALSE},
            {"mainFrame.x", new Integer(-1)},
            {"mainFrame.y", new Integer(-1)},
            {"mainFrame.width", defaultWidth},
            {"mainFrame.height", defaultHeight},

            // appearance properties
            {"appearance.backgroundSelectionColor", new Color(0, 0, 0)},
            {"appearance.foregroundSelectionColor", new Color(255, 255, 255)},
            {"appearance.variableFontSize", new Float(14.0f)},
            {"appearance.headerFontSize", new Float(15.0f)},
            {"appearance.highlightedStrokeWidth", new Float(2.0f)},
            {"appearance.ghostedStrokeWidth", new Float(0.5f)},
            {"appearance.selectedStrokeWidth", new Float(2.0f)},
            {"appearance.labelColor", new Color(0, 0, 0)},
            {"appearance.probingColor", new Color(255, 255, 0)},
            {"appearance.ghostedColor", new Color(210, 210, 210)},
            {"appearance.backgroundDisabledColor", new Color(255, 255, 255)},
            {"appearance.nodeColorGreyLevel", new Integer(235)},
            {"appearance.nodeColorStepSize", new Integer(7)},
            {"appearance.highlightedNodeColorGreyLevel", new Integer(245)},
            {"appearance.highlightedNodeColorStepSize", new Integer(7)},
            {"appearance.probedNodeColorGreyLevel", new Integer(255)},
            {"appearance.probedNodeColorStepSize", new Integer(7)},
            {"appearance.axisColor", new Color(200, 200, 200)},
            {"appearance.missingValueStubWidth", new Integer(2)},
            {"appearance.boundingBoxInset", new Integer(2)},
            {"appearance.minimumAxisLabelLength", new Integer(3)},
            {"appearance.verticalAxisLabelSpacing", new Integer(2)},
            {"appearance.cushionEffect", Boolean.FALSE},

            // Logo
            {"logo.macroColor", new Color(100, 100, 100)},
            {"logo.focusColor", new Color(245, 245, 245)},

            // Actions
            {"action.indexexpand.zoomWidth", (new Double(0.8))},
            {"action.levelexpand.zoomWidth", (new Double(0.8))},

            // Context Menu
            {"action.about.label", "Über"},
            {"action.alphablending.label", "Überblend-Effekt"},
            {"action.antialiasing.label", "Kantenglättung"},
            {"action.copy.label", "Copieren"},
            {"action.open.label", "Öffnen"},
            {"action.exit.label", "Beenden"},
            {"action.ghosting.label", "Hintergrundlinien"},
            {"action.help.label", "Hilfe"},
            {"action.print.label", "Drücken"},
            {"action.reset.label", "Zurücksetzen"},
            {"action.zoomin.label", "Vergrössern"},
            {"action.zoomout.label", "Verkleinern"},
            {"action.zoomonnode.label", "Achse Vergrössern"},
            {"action.close.label", "Schliessen"},
            {"action.export.label", "Exportieren"},
            {"action.fullscreen.label", "Vollbild"},
            {"action.preferences.label", "Einstellungen"},
            {"action.register.label", "Registrieren"},
            {"preferences.restoreOnStartup.label", "Fenster beim nächsten Start wiederherstellen, wo es war"},

            {"mainpanel.year.label", "Jahr"},
            {"mainpanel.scrollableListPanel", Boolean.FALSE},

            {"menu.file.label", "Daten"},
            {"menu.edit.label", "Bearbeiten"},
            {"menu.options.label", "Optionen"},
            {"menu.help.label", "Hilfe"},
            {"status.text", "Bei mehreren ausgewählten Kategorien wird NICHT die Schnittmenge angezeigt."},

            // about dialog
            {"about.version.color", new Color(255, 255, 255)},
            {"about.license", "Use of this software is subject to the terms of a license agreement and applicable export and import restrictions."},
            {"about.thirdparty", "This product includes software used under license from third parties, including Sun Microsystems, Inc., Incors GmbH, and Simba Management Limited. This product includes code licensed from RSA Security, Inc. Some portions licensed from IBM are available at http://oss.software.ibm.com/icu4j/. This product includes software developed by the Apache Software Foundation (http://www.apache.org/)."},
            {"about.copyright", "Copyright © 2002-2015 Acme Analytics Ltd. All Rights Reserved."},
    };

    /**
     * The base class's private contents array is still created for each instance but is never
     * returned by this class. As in the base, the array itself is returned, not a copy.
     */
    @Override
	protected Object[][] getContents() {
        return contents2;
    }
}
