package com.daltevex.util.swing.window;

import com.daltevex.application.ApplicationModel;
import com.daltevex.license.LicenseModel;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.util.swing.MPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.OverlayLayout;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.StyleConstants;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import javax.swing.Icon;

public class SplashPanel extends MPanel {

    /**
     * Kept as a field because getPreferredSize reads its dimensions.
     */
    private final ImageIcon splashImage;
    private Color textColor = new Color(65, 75, 83);

    public SplashPanel(final ResourcesModel resourcesModel, final String imageName, final ApplicationModel applicationModel, final boolean copyRight) {
        final URL splashURL = resourcesModel.getResource(imageName);
        splashImage = new ImageIcon(splashURL);
        JLabel backgroundLabel = new BackgroundLabel(this, splashImage, applicationModel);
        // A null layout is needed so the panes keep the bounds set on them.
        backgroundLabel.setLayout(null);
        final LicenseModel licenseModel = applicationModel.getLicense();
        // Shown only when a licence model exists; the expiration line is added only when a date is
        // set.
        if (licenseModel != null) {
            Rectangle bounds = new Rectangle(0, 130, 400, 40);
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
            StyleConstants.setAlignment(textPane.getLogicalStyle(), StyleConstants.ALIGN_CENTER);
            textPane.setOpaque(false);
            // Non-opaque both through Swing and through this client property, so the image shows
            // through.
            textPane.putClientProperty ("Synthetica.opaque", Boolean.FALSE);
            textPane.setEditable(false);
            textPane.setForeground(new Color(65, 75, 83));
            textPane.setFont(MetalLookAndFeel.getControlTextFont());
            backgroundLabel.add (textPane);
            textPane.setBounds (bounds);
        }

        if (copyRight) {
            Rectangle bounds = new Rectangle(0, 187, 400, 40);
            JTextPane textPane = new JTextPane();
            textPane.setText ((String) resourcesModel.getProperties().getProperty("about.copyright"));
            StyleConstants.setAlignment(textPane.getLogicalStyle(), StyleConstants.ALIGN_CENTER);
            textPane.setOpaque(false);
            textPane.putClientProperty ("Synthetica.opaque", Boolean.FALSE);
            textPane.setEditable(false);
            textPane.setForeground(textColor);
            textPane.setFont(MetalLookAndFeel.getSubTextFont());
            backgroundLabel.add(textPane);
            textPane.setBounds(bounds);
        }
        backgroundLabel.putClientProperty ("Synthetica.opaque", Boolean.FALSE);

        // OverlayLayout stacks the single background label over the whole panel.
        setLayout(new OverlayLayout(this));
        add(backgroundLabel);

        validate();
    }

    @Override
    public Dimension getPreferredSize() {
        // Matches the image exactly, so a window packed around the panel fits the splash graphic.
        return new Dimension(splashImage.getIconWidth(), splashImage.getIconHeight());
    }

    /**
     * Draws the icon through the superclass, then paints the version and, when a build exists, the
     * build line.
     */
    static class BackgroundLabel extends JLabel {
      final ApplicationModel model;
      final SplashPanel panel;

      BackgroundLabel(SplashPanel panel, Icon icon, ApplicationModel model) {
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
        // A fixed colour is used here, not the panel's textColor.
        g2.setColor(new Color(65, 75, 83));
        String version = this.model.getName() + " " + this.model.getVersionModel().getFormattedVersion();
        int w = g.getFontMetrics().stringWidth(version) + 6;
        // Six pixels of padding are added, and x is capped at 364. With a label 400 wide and text
        // 100 wide, x is min(364, 294) = 294.
        int x = Math.min(364, getWidth() - w);
        int y = 80;
        g.drawString(version, x, y);
        String build = this.model.getVersionModel().getFormattedBuild();
        if (build != null) {
          g.setFont(g.getFont().deriveFont(9.0F));
          // right-align the build label with the end of the version string
          int buildWidth = g.getFontMetrics().stringWidth("build " + build) + 6;
          // With x 294, w 106 and a build width of 56, x is 344, so both strings end at 400. The
          // build line drops one line height of the 9-point font.
          x = x + w - buildWidth;
          y += g.getFontMetrics().getHeight();
          g.drawString("build " + build, x, y);
        }
      }
    }
}
