/*
 * Default resource table for the visualizer. It pairs keys with values covering window geometry,
 * drawing appearance, zoom widths, action and menu labels, and about-dialog texts. getContents
 * hands the table to the AbstractResource base, and the _de subclass supplies a German table
 * through the same method. Values are of mixed types, so each reader must cast to the type stored
 * here.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.resources.AbstractResource;
import com.daltevex.resources.Resource;

import java.awt.Color;

/**
 * The applet builds its resources model from this class and also creates an instance directly to
 * read the default frame size.
 */
public class SurveyVisualizerResource extends AbstractResource implements Resource {
    /**
     * Frame size of 1000 by 720. It is used by the mainFrame.width and mainFrame.height entries,
     * by the getters below and by the German table, and the applet sizes itself from these
     * getters.
     */
    static final Integer defaultWidth = new Integer(1000);
    static final Integer defaultHeight = new Integer(720);

    /**
     * Each row is a key followed by its value. Types differ per key: appearance.variableFontSize
     * is a Float 14.0 and appearance.nodeColorStepSize an Integer 7, so casting to the wrong
     * wrapper throws ClassCastException. Colours are RGB triples, and text labels are Strings.
     */
    private final Object[][] contents = {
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
            {"action.about.label", "About"},
            {"action.alphablending.label", "Alpha-blending"},
            {"action.antialiasing.label", "Antialiasing"},
            {"action.copy.label", "Copy"},
            {"action.open.label", "Open"},
            {"action.exit.label", "Exit"},
            {"action.ghosting.label", "Ghosting"},
            {"action.help.label", "Help"},
            {"action.print.label", "Print"},
            {"action.reset.label", "Reset"},
            {"action.zoomin.label", "Zoom In"},
            {"action.zoomout.label", "Zoom Out"},
            {"action.zoomonnode.label", "Zoom On Axis"},
            {"action.close.label", "Close"},
            {"action.export.label", "Export"},
            {"action.fullscreen.label", "Full Screen"},
            {"action.preferences.label", "Preferences"},
            {"action.register.label", "Register"},
            {"preferences.restoreOnStartup.label", "Restore the window where it was at the next start"},


            {"mainpanel.year.label", "Year"},
            {"mainpanel.scrollableListPanel", Boolean.FALSE},

            {"menu.file.label", "File"},
            {"menu.edit.label", "Edit"},
            {"menu.options.label", "Options"},
            {"menu.help.label", "Help"},
            {"status.text", "Selecting multiple categories will not display the set intersection."},


            // about dialog
            {"about.version.color", new Color(255, 255, 255)},
            {"about.license", "Use of this software is subject to the terms of a license agreement and applicable export and import restrictions."},
            {"about.thirdparty", "This product includes software used under license from third parties, including Sun Microsystems, Inc., Incors GmbH, and Simba Management Limited. This product includes code licensed from RSA Security, Inc. Some portions licensed from IBM are available at http://oss.software.ibm.com/icu4j/. This product includes software developed by the Apache Software Foundation (http://www.apache.org/)."},
            {"about.copyright", "Copyright © 2002-2015 Acme Analytics Ltd. All Rights Reserved."},
    };

    /**
     * Returns the array itself, not a copy, so a caller that writes into it changes this
     * instance's table.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Reads the shared static value, so every instance, the German subclass included, reports the
     * same 1000-pixel width.
     */
    @Override
	public Integer getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * Likewise reports the shared 720-pixel height.
     */
    @Override
	public Integer getDefaultHeight() {
        return defaultHeight;
    }

    /**
     * Returns null; the applet passes this result as the last argument when it builds its
     * ResourceBundleResourcesModel.
     */
    public static String[] getResourceNames() {
        return null;
    }
}
