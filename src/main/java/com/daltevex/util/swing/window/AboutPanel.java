package com.daltevex.util.swing.window;

import com.daltevex.application.ApplicationModel;
import com.daltevex.license.LicenseModel;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.swing.MPanel;
import com.daltevex.util.swing.border.KunststoffButtonBorder;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.OverlayLayout;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.StyleConstants;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import javax.swing.Icon;

public class AboutPanel extends MPanel {

    private final JLabel backgroundLabel;

    /**
     * Defaults used when the matching about.* colour property is absent.
     */
    private Color copyrightColor = Color.white;
    private Color licenseColor = Color.white;
    private Color thirdPartyColor = Color.white;
    /**
     * Package-private because BackgroundLabel reads it when painting the version.
     */
    Color versionColor = new Color(65, 75, 83);
    private Color buttonBackground = new Color(118, 146, 183);
    private Color buttonForeground = Color.white;
    private final JButton okButton;

    public AboutPanel(final ResourcesModel resourcesModel, final String aboutImageName, final ApplicationModel applicationModel) {
        final PropertiesModel propertiesModel = resourcesModel.getProperties();
        // A property's value is cast straight to Color, so each of these properties must hold a
        // Color.
        if (propertiesModel.hasProperty("about.copyright.color")) copyrightColor = (Color) propertiesModel.getProperty("about.copyright.color");
        if (propertiesModel.hasProperty("about.license.color")) licenseColor = (Color) propertiesModel.getProperty("about.license.color");
        if (propertiesModel.hasProperty("about.thirdparty.color")) thirdPartyColor = (Color) propertiesModel.getProperty("about.thirdparty.color");
        if (propertiesModel.hasProperty("about.version.color")) versionColor = (Color) propertiesModel.getProperty("about.version.color");

        final URL imageURL = resourcesModel.getResource(aboutImageName);
        backgroundLabel = new BackgroundLabel(this, new ImageIcon(imageURL), applicationModel);
        // A null layout is needed because every child is placed with explicit bounds.
        backgroundLabel.setLayout(null);

        final LicenseModel licenseModel = applicationModel.getLicense();
        // The licence block appears only when a licence model exists: a "Licensed to" line, plus
        // an expiration line when a date is set.
        if (licenseModel != null) {
            Rectangle bounds = new Rectangle(20, 130, 365, 40);
            Date expiration = licenseModel.getExpirationDate();
            String licensee = licenseModel.getUsername();
            JTextPane textPane = new JTextPane();
            String txt = "Licensed to " + licensee + "\n";
            if (expiration != null) {
                // The date is always formatted in long US English style, whatever the default
                // locale.
                DateFormat formatter = DateFormat.getDateInstance (DateFormat.LONG, Locale.US);
                txt += "Expiration date: " + formatter.format (expiration);
            }

            textPane.setText(txt);
            // Centering is set on the pane's logical style, so it applies to all of the text.
            StyleConstants.setAlignment(textPane.getLogicalStyle(), StyleConstants.ALIGN_CENTER);
            textPane.setOpaque(false);
            // Non-opaque both through Swing and through this client property, so the image shows
            // behind the text.
            textPane.putClientProperty ("Synthetica.opaque", Boolean.FALSE);
            textPane.setEditable(false);
            textPane.setForeground(licenseColor);
            textPane.setFont(MetalLookAndFeel.getControlTextFont());
            backgroundLabel.add (textPane);
            textPane.setBounds (bounds);
        }

        Rectangle bounds = new Rectangle(20, 170, 365, 50);
        JTextPane textPane = new JTextPane();
        StyleConstants.setAlignment(textPane.getLogicalStyle(), StyleConstants.ALIGN_CENTER);
        // The licence text uses licenseColor, the same colour as the licence holder block above
        // it.
        textPane.setText((String) propertiesModel.getProperty("about.license"));
        textPane.setOpaque(false);
        textPane.putClientProperty ("Synthetica.opaque", Boolean.FALSE);
        textPane.setEditable(false);
        textPane.setForeground(licenseColor);
        textPane.setFont(MetalLookAndFeel.getControlTextFont());
        backgroundLabel.add (textPane);
        textPane.setBounds (bounds);

        JTextPane licensePanel = new JTextPane();
        StyleConstants.setAlignment(licensePanel.getLogicalStyle(), StyleConstants.ALIGN_CENTER);
        licensePanel.setText ((String) propertiesModel.getProperty("about.thirdparty"));
        licensePanel.setOpaque(false);
        licensePanel.putClientProperty ("Synthetica.opaque", Boolean.FALSE);
        licensePanel.setEditable(false);
        licensePanel.setForeground(thirdPartyColor);
        licensePanel.setFont(MetalLookAndFeel.getSubTextFont());
        backgroundLabel.add(licensePanel);
        // The third-party notice uses the smaller sub-text font and its own colour.
        licensePanel.setBounds(20, 210, 365, 110);

        okButton = new JButton("Ok");
        okButton.setOpaque(false);
        okButton.setForeground(buttonForeground);
        okButton.setBackground(buttonBackground);
        okButton.setBorder (new KunststoffButtonBorder(
                new Color(108, 136, 163),
                new Color(128,156,203),
                new Color(36,76,148)));
        backgroundLabel.add(okButton);
        // The button is centred on x 187: a preferred width of 50 puts it at x 162, spanning 162
        // to 212. The size is set by hand because the null layout sizes nothing.
        okButton.setLocation(187 - okButton.getPreferredSize().width / 2, 320);
        okButton.setSize(okButton.getPreferredSize());

        JTextPane copyrightPanel = new JTextPane();
        copyrightPanel.setText ((String) propertiesModel.getProperty("about.copyright"));
        StyleConstants.setAlignment(copyrightPanel.getLogicalStyle(), StyleConstants.ALIGN_CENTER);
        copyrightPanel.setOpaque(false);
        copyrightPanel.putClientProperty ("Synthetica.opaque", Boolean.FALSE);
        copyrightPanel.setEditable(false);
        copyrightPanel.setForeground(copyrightColor);
        copyrightPanel.setFont(MetalLookAndFeel.getSubTextFont());
        backgroundLabel.add (copyrightPanel);
        // Spans the full 400-pixel width, unlike the 365-pixel panes above it.
        copyrightPanel.setBounds(0, 360, 400, 40);

        backgroundLabel.putClientProperty ("Synthetica.opaque", Boolean.FALSE);

        // OverlayLayout stacks the single background label over the whole panel.
        setLayout(new OverlayLayout(this));
        add(backgroundLabel);

        validate();
    }

    /**
     * The only way to react to the Ok button.
     */
    public void addOkListener (ActionListener actionListener) {
        okButton.addActionListener(actionListener);
    }

    /**
     * Draws the icon through the superclass, then paints the version text on top of it.
     */
    static class BackgroundLabel extends JLabel {
      final ApplicationModel model;
      final AboutPanel panel;

      BackgroundLabel(AboutPanel panel, Icon icon, ApplicationModel model) {
        super(icon);
        this.panel = panel;
        this.model = model;
      }

      @Override
      protected void paintComponent(Graphics g)
      {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setColor(this.panel.versionColor);
        // The version string is the name and formatted version joined by a space.
        String version = this.model.getName() + " " + this.model.getVersionModel().getFormattedVersion();
        // Six pixels of padding are added, and x is capped at 364. With a label 400 wide and text
        // 100 wide, w is 106 and x is min(364, 294) = 294. With text 20 wide, x is capped at 364.
        int w = g.getFontMetrics().stringWidth(version) + 6;
        int x = Math.min(364, getWidth() - w);
        int y = 80;
        g.drawString(version, x, y);
        String build = this.model.getVersionModel().getFormattedBuild();
        // The build line is drawn only when a build string exists.
        if (build != null) {
          g.setFont(g.getFont().deriveFont(9.0F));
          // right-align the build label with the end of the version string
          int buildWidth = g.getFontMetrics().stringWidth("build " + build) + 6;
          // With x 294, w 106 and a build width of 56, x becomes 344, so both strings end at 400.
          // y moves down one line of the 9-point font.
          x = x + w - buildWidth;
          y += g.getFontMetrics().getHeight();
          g.drawString("build " + build, x, y);
        }
      }
    }
}
