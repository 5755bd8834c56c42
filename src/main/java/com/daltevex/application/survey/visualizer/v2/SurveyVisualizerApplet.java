/*
 * Runs the survey visualizer as a browser applet. init reads page parameters, picks a locale,
 * applies a look and feel and checks a license. It then builds the actions, menu bar and main
 * panel and loads one gzip-compressed serialized survey from a URL. The order matters because the
 * locale, taken from the page parameter and later from the loaded file, must be set before the
 * resources and Swing defaults that read it. One actions model feeds the menu bar, the main panel
 * and the keyboard bindings, and showOverlayMessage lays translucent text over the applet when the
 * license check objects.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.ApplicationModelFactory;
import com.daltevex.application.survey.data.v1.SurveyModel;
import com.daltevex.application.survey.visualizer.v2.action.SurveyVisualizerActionsModel;
import com.daltevex.data.serial.DaltevexObjectInputStream;
import com.daltevex.helper.ActionHelper;
import com.daltevex.helper.SwingHelper;
import com.daltevex.layoutmanager.RelativeProportionalConstraint;
import com.daltevex.layoutmanager.VerticalProportionalLayoutManager;
import com.daltevex.license.LicenseModel;
import com.daltevex.resources.ResourceBundleResourcesModel;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.java2d.SimpleRenderingHintsModel;
import com.daltevex.util.logging.Logging;
import com.daltevex.util.registration.RegisterAction;
import com.daltevex.util.swing.plaf.action.NamedLookAndFeelAction;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessControlException;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JTree;
import javax.swing.OverlayLayout;

public class SurveyVisualizerApplet extends JApplet {

    /**
     * Shared application descriptor; getApplication, the resource setup in init and the banner
     * printed by main all read it.
     */
    public final static ApplicationModel application = ApplicationModelFactory.SURVEY_VISUALIZER;

    public static ApplicationModel getApplication() {
        return application;
    }

    /**
     * Builds the whole applet when the browser starts it. Failures while reading the survey file
     * are caught further down, so the panel is still built, possibly with a null model. Only an
     * IOException escaping elsewhere reaches the outer catch.
     */
    @Override
	public void init() {
        try {
            // Fixed switches: box-plot columns are always on and the export variant is off, so the
            // else branch of the key bindings below is never taken here.
            final boolean boxPlotColumns = true;
            final boolean excelExport = false;

            // Applet page parameters; each is null when the page does not set it.
            final String fileURL = this.getParameter("fileURL");

            final String userName = this.getParameter("username");
            final String key = this.getParameter("key");

            final String language = this.getParameter("language");

            // Only the language part of the default locale is replaced and the country is kept, so
            // language "de" on a default of en_GB gives de_GB. This must run before appResources
            // is built, since that reads Locale.getDefault().
            if (language != null) {
                Locale.setDefault(new Locale(language, Locale.getDefault().getCountry()));
            }


            URL url = null;

            // An absolute fileURL is used as is. A relative one such as surveys/a.msv has no
            // protocol, fails to parse and is resolved against the page's document base instead.
            // Without the parameter, a fixed file name next to the page is loaded.
            if (fileURL != null) {
                try {
                    url = new URL(fileURL);
                } catch (MalformedURLException | AccessControlException ignoored) {
                    url = new URL(getDocumentBase(), fileURL);
                }
            } else {
                url = new URL(getDocumentBase(), "Rainbow Air.msv");
            }


            final ResourcesModel appResources = new ResourceBundleResourcesModel(getApplication().getName(), SurveyVisualizerResource.class, Locale.getDefault(), SurveyVisualizerResource.getResourceNames());

            SurveyVisualizerResource surveyVisualizerResources = new SurveyVisualizerResource();

            // set lookandfeel
            NamedLookAndFeelAction lookAndFeelModel = new NamedLookAndFeelAction("ocean", this);
            // Applying the look and feel before any component is created lets the menu bar and
            // panels pick it up when they are built.
            lookAndFeelModel.setDecorated(true);
            lookAndFeelModel.run();


            // resize to a decent size
            setSize(surveyVisualizerResources.getDefaultWidth().intValue(), surveyVisualizerResources.getDefaultHeight().intValue());

            // create data models
            final PropertiesModel propertiesModel = appResources.getProperties();
            // One instance is handed to the actions model, the menu bar and the main panel.
            final SimpleRenderingHintsModel renderingHintsModel = new SimpleRenderingHintsModel();

            RegisterAction registerAction = new RegisterAction(application);
            registerAction.getLicense(userName, key);

            LicenseModel license = registerAction.getLicense(userName, key);
            // Any state other than VALID puts the invalid-license overlay on the applet. Loading
            // continues either way.
            if (license.getState() != LicenseModel.State.VALID) {
                showOverlayMessage("<html><center>Invalid<br>license</center><html>");
            }
            else if (license.getState() == LicenseModel.State.VALID) {
                if (!getDocumentBase().getProtocol().equals("file") && !getDocumentBase().getHost().endsWith(userName)) {
                    showOverlayMessage("<html><center>Unregistered<br>version</center><html>");
                }
            }

            registerAction.setResources(appResources);


            // create actions
            SurveyVisualizerActionsModel fileActionsModel = new SurveyVisualizerActionsModel(null, this, getApplication(), appResources, propertiesModel, renderingHintsModel, false, boxPlotColumns, true);
            // standAlone and excelExport are both false, so the Options menu offers the
            // look-and-feel item and none of the export-only entries.
            setJMenuBar(new SurveyVisualizerMenuBar(false, fileActionsModel, this, appResources, false, renderingHintsModel));

            // load file
            SurveyModel model = null;
            try {
                // The file is a gzip-compressed Java serialization stream whose single object must
                // be a SurveyModel. Any other class throws ClassCastException, which the catch
                // below logs. The three streams close in reverse order when the block ends.
                try (InputStream in = url.openStream();
                     BufferedInputStream bis = new BufferedInputStream(new GZIPInputStream(in));
                     ObjectInputStream ois = new DaltevexObjectInputStream(bis)) {
                    model = (SurveyModel) ois.readObject();
                }

                // update properties
                appResources.getProperties();
                // A locale stored in the file overrides the page's language parameter for the
                // resources, the JVM default and new Swing components. If readObject returned
                // null, this line throws and the catch below logs it.
                if (model.getLocale() != null) {
                    appResources.setLocale(model.getLocale());

                    Locale.setDefault(model.getLocale());

                    // Runtimes lacking these static setters raise NoSuchMethodError, which is
                    // ignored so the property merge below still runs.
                    try {
                        JFileChooser.setDefaultLocale(model.getLocale());
                        JMenu.setDefaultLocale(model.getLocale());
                        JMenuItem.setDefaultLocale(model.getLocale());
                        JPopupMenu.setDefaultLocale( model.getLocale() );
                        JButton.setDefaultLocale( model.getLocale() );
                        JTree.setDefaultLocale( model.getLocale() );
                    } catch (NoSuchMethodError e) {
                    }
                }

                if (model.getProperties() != null) {
                    // Properties saved with the survey are merged into the application properties
                    // after the locale switch.
                    appResources.getProperties().merge(model.getProperties());
                }
            } catch (Exception ex) {
                Logging.getInstance().handleException(ex);
            }

            MainPanel mainPanel = new MainPanel(getApplication(), model, null, fileActionsModel, boxPlotColumns, renderingHintsModel, appResources);
            mainPanel.setBorder(null);

            // add panel on desktop
            getContentPane().removeAll();
            getContentPane().setLayout(new VerticalProportionalLayoutManager());
            getContentPane().add(mainPanel, new RelativeProportionalConstraint());

            // registers keyboard actions
            final JRootPane rootPane = getRootPane();
            final ActionMap actionMap = rootPane.getActionMap();
            // WHEN_IN_FOCUSED_WINDOW bindings fire whenever any component in the applet's window
            // has focus, so the shortcuts work without clicking a particular panel.
            InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
            if (!excelExport) {
                ActionHelper.registerKeyBinding(inputMap, actionMap, fileActionsModel.getAboutAction());
                ActionHelper.registerKeyBinding(inputMap, actionMap, fileActionsModel.getHelpAction());
                ActionHelper.registerKeyBinding(inputMap, actionMap, fileActionsModel.getAlphaBlendingAction());
                ActionHelper.registerKeyBinding(inputMap, actionMap, fileActionsModel.getGhostingAction());
                ActionHelper.registerKeyBinding(inputMap, actionMap, fileActionsModel.getCopyAction());
            } else {
                ActionHelper.registerKeyBinding(inputMap, actionMap, fileActionsModel.getResetAction());
            }

            // Layout must happen first, because JSplitPane ignores a proportional divider location
            // until it has a size. With 0.7 the divider sits at 70 percent of the pane's size
            // minus the divider width.
            validate();
            mainPanel.getSplitPane().setDividerLocation(0.7);

            // Expiry is checked only when a model was loaded and carries a date. A past date shows
            // an error dialog, but the data stays displayed.
            if (model != null && model.getExpiryDate() != null) {
                if (model.getExpiryDate().before(new Date())) {
                    JOptionPane.showMessageDialog(this, "The data file has expired! Please update your installation.", "Error: data expired", JOptionPane.ERROR_MESSAGE);
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays the given HTML text, bold 96 point and light grey, over the applet at 30 percent
     * opacity. The panel goes on the layered pane's popup layer at index 0, above the content
     * pane. A listener refits it to the layered pane on each resize or move. Each call adds
     * another panel and listener.
     */
    private void showOverlayMessage(String html) {
        JLabel notRegisteredMessage = new JLabel(html);
        notRegisteredMessage.setForeground(Color.lightGray);
        notRegisteredMessage.setOpaque(false);

        final JPanel p = new JPanel() {
            @Override
			public void paint(Graphics graphics) {
                Graphics2D g2 = (Graphics2D) graphics;
                // The children are painted through a SRC_OVER composite with alpha 0.3. The
                // previous composite is restored afterwards, so later painting with this Graphics
                // is unaffected.
                Composite composite = g2.getComposite();
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
                super.paint(g2);
                g2.setComposite(composite);
            }
        };

        // Neither panel nor label paints a background, so only the text covers the applet beneath.
        p.setOpaque(false);

        p.setLayout(new OverlayLayout(p));
        p.add(notRegisteredMessage);

        Font regular = notRegisteredMessage.getFont();
        notRegisteredMessage.setFont(regular.deriveFont(Font.BOLD, 96.0f));

        getLayeredPane().add(p, JLayeredPane.POPUP_LAYER, 0);
        getLayeredPane().addComponentListener(new ComponentListener() {
			public void componentResized(ComponentEvent e) {
                SwingHelper.fitBounds(getLayeredPane(), p);
            }
			public void componentMoved(ComponentEvent e) {
                SwingHelper.fitBounds(getLayeredPane(), p);
            }
			public void componentShown(ComponentEvent e) {
            }
			public void componentHidden(ComponentEvent e) {
            }
        });

        // The first fit is done here because the listener above only fires on a later resize or
        // move.
        SwingHelper.fitBounds(getApplet(), p);
    }

    private JApplet getApplet() {
        return this;
    }

    public static void main(String[] args) {
        final String lineSeparator = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer();
        buffer.append(lineSeparator);
        buffer.append("------------------------------------------------------------------------ ").append(lineSeparator);
        buffer.append(application.getName()).append(" v. ").append(application.getVersion()).append(lineSeparator);
        buffer.append("Copyright (c) ").append(application.getCopyright()).append(" Acme Analytics Ltd. All rights reserved.").append(lineSeparator);
        buffer.append("------------------------------------------------------------------------ ").append(lineSeparator).append(lineSeparator);

        System.out.println(buffer.toString());

        System.exit(0);

    }
}
