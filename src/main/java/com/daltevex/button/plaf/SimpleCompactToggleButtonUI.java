/*
 * Swing UI delegate for toggle buttons that paints a flat filled rectangle with the button text,
 * sized to fit closely around that text. createUI returns a new delegate on each call,
 * installDefaults sets a SimpleButtonBorder, and the listener repaints on focus gain. paint fills
 * the background and draws the text one pixel lower and further right while the button is pressed
 * or selected. Preferred and minimum sizes come from the font metrics plus fixed padding, and the
 * maximum size equals the preferred size.
 */
package com.daltevex.button.plaf;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.FocusEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class SimpleCompactToggleButtonUI extends BasicToggleButtonUI {


    public SimpleCompactToggleButtonUI() {
        super();
    }

    // New instance of SimpleCompactToggleButtonUI
    public static ComponentUI createUI(final JComponent c) {
        return new SimpleCompactToggleButtonUI();
    }

    // Install the defaults
    @Override
    public void installDefaults(final AbstractButton b) {
        super.installDefaults(b);
        b.setBorder(new SimpleButtonBorder());
    }

    // Uninstall the defaults
    @Override
    public void uninstallDefaults(final AbstractButton b) {
        super.uninstallDefaults(b);
    }

    // Create and install a new listener
    @Override
    protected BasicButtonListener createButtonListener(final AbstractButton b) {
        return new SimpleButtonListener(b);
    }

    // Paint the button, shifting the text by one pixel when pressed or selected
    @Override
    public void paint(final Graphics g, final JComponent c) {
        final AbstractButton b = (AbstractButton) c;
        final ButtonModel m = b.getModel();

        // A toggle button stays selected after it is released, so its text stays shifted until it
        // is toggled off. A press without arming does not shift it.
        final boolean isPressed =  (m.isPressed() && m.isArmed()) || m.isSelected();

        final Dimension size = b.getSize();
        // If the background is null, the fill uses the colour g already holds.
        if (c.getBackground() != null) {
            g.setColor(c.getBackground());
        }
        g.fillRect(0, 0, size.width, size.height);

        if (b.getText() != null) {
            g.setFont(c.getFont());
            FontMetrics fm = g.getFontMetrics();
            if (isPressed) {
                g.setColor(c.getForeground());
                // The pressed offset is (3, maxAscent + 1) instead of (2, maxAscent); with a
                // maxAscent of 10 the baseline moves from 10 to 11.
                g.drawString(b.getText(), 3, fm.getMaxAscent() + 1);
            } else {
                g.setColor(c.getForeground());
                g.drawString(b.getText(), 2, fm.getMaxAscent());
            }
        }
    }

    /**
     * These fields are rewritten by every minimum or preferred size call and keep only the latest
     * result.
     */
    private int buttonWidth;
    private int buttonHeight;

    @Override
    public Dimension getMinimumSize(final JComponent c) {
        final AbstractButton b = (AbstractButton) c;
        final FontMetrics fm = b.getFontMetrics(c.getFont());
        // With a font height of 14 and leading 2 the height is 15. Text 30 pixels wide gives a
        // width of 36; null text gives 6.
        buttonHeight = fm.getHeight() - fm.getLeading() + 3;
        if (b.getText() != null) {
            buttonWidth = fm.stringWidth(b.getText()) + 6;
        } else {
            buttonWidth = 6;
        }
        return new Dimension(buttonWidth, buttonHeight);
    }

    @Override
    public Dimension getPreferredSize(final JComponent c) {
        final AbstractButton b = (AbstractButton) c;
        final FontMetrics fm = b.getFontMetrics(c.getFont());
        buttonHeight = fm.getHeight() - fm.getLeading() + 3;
        if (b.getText() != null) {
            buttonWidth = fm.stringWidth(b.getText()) + 6;
        } else {
            buttonWidth = 6;
        }
        return new Dimension(buttonWidth, buttonHeight);
    }

    // The buttons have a fixed maximum size
    @Override
    public Dimension getMaximumSize(final JComponent c) {
        // Keeping the maximum equal to the preferred size keeps the button at its compact size in
        // layouts.
        return getPreferredSize(c);
    }

    // Repaints the button when it gains focus
    class SimpleButtonListener extends BasicButtonListener {
        public SimpleButtonListener(final AbstractButton b) {
            super(b);
        }

        /**
         * Repaints the component the focus event came from.
         */
        @Override
        public void focusGained(final FocusEvent e) {
            final Component c = (Component) e.getSource();
            c.repaint();
        }
    }
}
