/*
 * Wizard panel that switches on antialiasing and quality rendering hints before painting. The
 * frame, panel, label and text fields are declared here but not assigned in this class.
 */
package com.daltevex.util.wizard;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class SimpleWizard extends Wizard {
    JComponent contentPanel;
    JComponent buttonPanel;

    // Ramka
    JFrame frame;
    String baseTitle;

    // Panele i komponenty
    JPanel mainPanel;
    JLabel subtitleLabel;
    JTextArea descriptionArea;
    JComponent sidebar;

    public SimpleWizard() {
    }

    @Override
    public void paint(Graphics g) {
        // The cast requires a Graphics2D; any other Graphics throws ClassCastException.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

        // The hints are set first so that super.paint draws this panel and its children with them.
        super.paint(g2);
    }
}
