package com.daltevex.util.swing.window;

import com.daltevex.application.ApplicationModel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

class SplashPanel$1 extends JLabel {
  final ApplicationModel model;
  final SplashPanel panel;
  
  SplashPanel$1(SplashPanel panel, Icon icon, ApplicationModel model) {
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
    g2.setColor(new Color(65, 75, 83));
    String version = this.model.getName() + " " + this.model.getVersionModel().getFormattedVersion();
    int w = g.getFontMetrics().stringWidth(version) + 6;
    int x = Math.min(364, getWidth() - w);
    int y = 80;
    g.drawString(version, x, y);
    String build = this.model.getVersionModel().getFormattedBuild();
    if (build != null) {
      g.setFont(g.getFont().deriveFont(9.0F));
      // right-align the build label with the end of the version string
      int buildWidth = g.getFontMetrics().stringWidth("build " + build) + 6;
      x = x + w - buildWidth;
      y += g.getFontMetrics().getHeight();
      g.drawString("build " + build, x, y);
    }
  }
}
