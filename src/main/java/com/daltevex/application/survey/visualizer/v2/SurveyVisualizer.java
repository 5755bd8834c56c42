/*
 * Starts the survey visualizer desktop application. main reads command-line options into local
 * settings, may replace the default locale, sets system properties and then hands everything to
 * the constructor. The constructor loads resources and saved properties and applies the look and
 * feel before the frame is built. It then sets up logging and optional JavaHelp, wires the actions
 * model, menu bar and file drop handler to the frame, and shows the frame. Last, it opens any file
 * named on the command line and fades out the splash panel.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.SimpleApplicationModel;
import com.daltevex.application.survey.data.v1.SurveyModel;
import com.daltevex.application.survey.data.v1.ZvvSurveyModel;
import com.daltevex.application.survey.visualizer.v2.action.SurveyVisualizerActionsModel;
import com.daltevex.data.column.ColumnModel;
import com.daltevex.data.column.SimpleColumnModel;
import com.daltevex.data.matrix.vector.integer.IntegerVectorModel;
import com.daltevex.data.matrix.vector.integer.SimpleIntegerVectorModel;
import com.daltevex.layoutmanager.VerticalProportionalLayoutManager;
import com.daltevex.resources.ResourceBundleResourcesModel;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesModel;
import org.apache.avalon.excalibur.cli.CLArgsParser;
import org.apache.avalon.excalibur.cli.CLOption;
import org.apache.avalon.excalibur.cli.CLOptionDescriptor;
import com.daltevex.util.cli.CLUtil;
import com.daltevex.util.java2d.SimpleRenderingHintsModel;
import com.daltevex.util.logging.ConsoleLoggingOutput;
import com.daltevex.util.logging.Logging;
import com.daltevex.util.logging.DaltevexLogFactory;
import com.daltevex.util.swing.MXFrame;
import com.daltevex.util.swing.action.ExitAction;
import com.daltevex.util.swing.animation.FadeAwayTimer;
import com.daltevex.util.swing.plaf.action.NamedLookAndFeelAction;

import java.awt.Dimension;
import java.io.File;
import java.net.URL;
import java.util.Locale;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JRootPane;
import javax.swing.Timer;

public class SurveyVisualizer {
    /**
     * Name, publisher and version feed the usage text, the frame and the system properties set in
     * main.
     */
    private static ApplicationModel application = new SimpleApplicationModel("SurveyVisualizer", "Examplesoft", "2.4.1",
            SurveyVisualizer.class, null);

    public static void main(String[] args) {

        CLArgsParser parser = new CLArgsParser(args, options);
        Object value;
        // A parse error is printed and ends main before any window is created.
        if (null != parser.getErrorString()) {
            System.err.println("Error: " + parser.getErrorString());
            return;
        }

        Vector arguments = parser.getArguments();
        int count = arguments.size();
        String fileName = null;
        String language = null;
        boolean loggingEnabled = true;
        boolean helpEnabled = true;
        boolean expertMode = false;
        String lookAndFeel = null;
        // Each option is matched by the numeric id from the options table. A repeated option
        // overwrites the earlier value, so the last language or file name wins, and the help
        // option prints usage and stops.
        for (int j = 0; j < count; ++j) {
            value = (CLOption) arguments.get(j);
            switch (((CLOption) value).getId()) {
                case 108:
                    language = ((CLOption) value).getArgument();
                    break;
                case 102:
                    lookAndFeel = ((CLOption) value).getArgument();

                    break;
                case 101:
                    expertMode = true;

                    break;
                case 103:
                    loggingEnabled = false;

                    break;
                case 1:
                    helpEnabled = false;

                    break;
                case 104:
                    CLUtil.printUsage(application, options);
                    return;
                // Id 0 belongs to no descriptor; it carries a plain non-option argument, taken as
                // the file to open.
                case 0:
                    fileName = ((CLOption) value).getArgument();
            }

        }

        // A language code replaces the default locale but keeps the default country, so language
        // de on a system set to US gives de_US. The chosen locale is then passed to the resources.
        if (language != null) {
            value = new Locale(language, Locale.getDefault().getCountry());
            Locale.setDefault((Locale) value);
        } else {
            value = Locale.getDefault();
        }
        // These are set before any window exists. The first two give the application and
        // about-menu names on macOS, and http.agent sets the User-Agent for URL connections.
        System.setProperty("apple.awt.application.name", application.getName());
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", application.getName());
        System.setProperty("http.agent", application.getPublisher() + " " + application.getName() + " v. " + application.getVersion());

        new SurveyVisualizer(application, fileName, lookAndFeel, loggingEnabled, expertMode, helpEnabled, (Locale) value);
    }

    public SurveyVisualizer(ApplicationModel applicationModel, String fileName, String lookAndFeel,
							boolean loggingEnabled, boolean expertMode, boolean helpEnabled, Locale locale) {
        ResourcesModel resourcesModel = new ResourceBundleResourcesModel(applicationModel.getName(),
                SurveyVisualizerResource.class, locale, SurveyVisualizerResource.getResourceNames());

        PropertiesModel propertiesModel = resourcesModel.getProperties();

        ExitAction exitAction = new ExitAction(null, resourcesModel, propertiesModel);

        if (lookAndFeel == null) {
            // the look and feel the user left at the last exit
            lookAndFeel = (String) propertiesModel.getProperty("lookandfeel", "synthetica-bluemoon");
        }
        // The look and feel is installed before the frame is built, so the frame's components use
        // it.
        new NamedLookAndFeelAction(lookAndFeel).run();
        MXFrame frame = new MXFrame(applicationModel, resourcesModel, new SurveyVisualizerResource(),
                exitAction, true, false);

        Logging.setLogFactory(DaltevexLogFactory.class);
        // The log factory is set in every case, but console output is attached only when logging
        // is enabled.
        if (loggingEnabled) {
            Logging.getInstance().setOutput(new ConsoleLoggingOutput(applicationModel.getName() + " logging window"));
        }
        File file = null;
        if (fileName != null) {
            file = new File(fileName);
        }
        // If loading fails with any exception, helpSet stays null. The help key and help action
        // listener below are then skipped while the window still starts.
        HelpSet helpSet = null;
        ClassLoader classLoader = null;
        String helpPath = "help/surveyvisualizer.hs";
        try {
            URL url = resourcesModel.getResource(getClass(), helpPath);
            helpSet = new HelpSet(classLoader, url);
        } catch (Exception e) {
            System.err.println("Error loading help file");
        }
        SimpleRenderingHintsModel renderingHintsModel = new SimpleRenderingHintsModel();

        SurveyVisualizerActionsModel actionsModel = new SurveyVisualizerActionsModel(frame,
                frame, applicationModel, resourcesModel, propertiesModel, renderingHintsModel,
                expertMode, helpEnabled, false);
        // platform integration is optional; failures are ignored
        try {
            SurveyVisualizerMac.install(this, actionsModel);
        } catch (UnsatisfiedLinkError e) {
        } catch (NoClassDefFoundError e) {
        } catch (RuntimeException e) {
        }
        JRootPane rootPane = frame.getRootPane();
        if (helpSet != null) {
            HelpBroker helpBroker = helpSet.createHelpBroker();
            // The help key on the root pane opens the topic with id overview in an 880 by 600
            // window.
            helpBroker.setSize(new Dimension(880, 600));
            helpBroker.enableHelpKey(rootPane, "overview", helpSet);
            CSH.DisplayHelpFromSource displayHelp = new CSH.DisplayHelpFromSource(helpBroker);
            actionsModel.getHelpAction().setHelpListener(displayHelp);
        }
        SurveyVisualizerMenuBar menuBar = new SurveyVisualizerMenuBar(false,
                actionsModel, frame, resourcesModel, expertMode, renderingHintsModel);

        frame.setJMenuBar(menuBar);
        actionsModel.getOpenAction().setMenuBar(menuBar);
        frame.getContentPane().setLayout(new VerticalProportionalLayoutManager());
        frame.validate();
        frame.setVisible(true);

        // The file opens only after the frame is visible; with no file name, file is null here.
        actionsModel.getOpenAction().openStartupFile(file);

        // Files dropped onto the window go to the same open action.
        frame.getRootPane().setTransferHandler(new FileDropHandler(actionsModel.getOpenAction()));
        if (frame.getSplashPanel() != null) {
            Timer timer = new FadeAwayTimer(1000, 1000L, frame.getSplashPanel());

            timer.start();
        }
    }

    /**
     * Ids here match the switch in main. language and lf carry a value read with getArgument; the
     * others only set a flag or, for help, print usage.
     */
    protected static final CLOptionDescriptor[] options = {
            new CLOptionDescriptor("language", 2, 108, "language"),

            new CLOptionDescriptor("expert", 8, 101, "expert mode"),

            new CLOptionDescriptor("disable-logging", 8, 103, "disable logging window"),

            new CLOptionDescriptor("disable-help", 8, 1, "disable help function"),

            new CLOptionDescriptor("lf", 2, 102, "look and feel"),

            new CLOptionDescriptor("help", 8, 104, "help") };
    /**
     * These models are created when the class is initialized, before main runs.
     */
    private static final IntegerVectorModel vectorModel = new SimpleIntegerVectorModel();
    private static final ColumnModel columnModel = new SimpleColumnModel();
    private static final SurveyModel surveyModel = new ZvvSurveyModel();
}
