/*
 * Shows a label beside a small beveled selection marker. While the view is hovered and too narrow
 * for the whole label, it overlays a full-size copy of itself in the layered pane's popup layer.
 * The copy is built with isRegular false, so it has no mouse handling of its own and cannot open a
 * further popup. Both views share the model, the label and the properties model, and they repaint
 * whenever the model reports a press or a selection change. Colors and font are read again, and
 * the view repainted, whenever the properties change.
 */
package com.daltevex.button;

import com.daltevex.color.ColorModel;
import com.daltevex.helper.SwingHelper;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.awt.DrawingTools;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.UIManager;

public class BubbleStateButtonView extends ButtonView {

    public BubbleStateButtonView(final ButtonModel model, final String label, final PropertiesModel properties, boolean isRegular) {
        this.model = model;
        this.label = label;
        this.properties = properties;
        // This must run before the font metrics below, because it sets the font they measure.
        applyProperties(properties);
        properties.addPropertiesListener(new PropertiesListener() {

            public void propertiesChanged(PropertiesEvent event) {
                applyProperties(properties);
                repaint();
            }

        });
        setOpaque(true);
        final FontMetrics fm = getFontMetrics(font);
        // Line height excludes leading, so the view is exactly one text line tall.
        lineHeight = fm.getHeight() - fm.getLeading();
        // The label must be non-empty, because the minimum width is the width of its first
        // character; for example, the width of 'S' for 'Status'.
        minWidth = fm.stringWidth(label.substring(0, 1));
        // The 12-pixel textOffset reserves room for the marker drawn to the left of the text.
        preferredWidth = fm.stringWidth(label) + textOffset;

        addComponentListener(new ComponentAdapter() {

            @Override
            public void componentResized(ComponentEvent e) {
                updateSize();
                repaint();
            }

        });

        // Only regular views react to the mouse; the popup copy does not.
        if (isRegular) {
            addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    model.press(this);
                }

            });
        }
        model.addListener(new ButtonAdapter() {

            @Override
            public void buttonPressed(ButtonEvent e) {
                repaint();
            }

            @Override
            public void stateChanged(ButtonEvent e) {
                repaint();
            }

        });
        if (isRegular) {
            addMouseListener(new MouseAdapter() {

                @Override
                public void mouseEntered(MouseEvent e) {
                    // Entering a disabled view does not highlight it, while exiting always clears
                    // the highlight.
                    if (isEnabled()) {
                        setHovered(true);
                    }
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setHovered(false);
                }

            });
        }
    }

    public void setHovered(boolean hovered) {
        // isShowing is checked first because getLocationOnScreen throws when the component is not
        // on screen.
        if (hovered && isShowing()) {
            setBackground(backgroundColor.brighter());

            final Point pt = getLocationOnScreen();
            // The popup appears only when the label is truncated; a view at least preferredWidth
            // wide just brightens.
            if (getSize().width < preferredWidth) {
                // The popup is created once and reused across hovers.
                if (popup == null) {
                    popup = new BubbleStateButtonView(model, label, properties, false);
                }
                // The popup is added at index 0 of the popup layer only when it is detached, since
                // leaving the view removes it.
                if (popup.getParent() == null) {
                    popup.setBackground(getBackground());
                    SwingHelper.getLayeredPane(BubbleStateButtonView.this).add(popup, JLayeredPane.POPUP_LAYER, 0);
                }
                final Container parent = popup.getParent();
                final Point pt2 = SwingHelper.convertPointFromScreen(parent, pt.x, pt.y);
                final Dimension size = popup.getPreferredSize();
                // Clamps the popup so its right edge stays inside the parent; for example, a
                // parent width of 300, an x of 250 and a popup width of 90 give an x of 210.
                if (pt2.x + size.width > parent.getWidth()) {
                    pt2.x = parent.getWidth() - size.width;
                }
                popup.setLocation(pt2);
                popup.setSize(size);
                popup.setVisible(true);
            }
        } else {
            setBackground(backgroundColor);
            // Hiding also detaches the popup from the layered pane, so the next hover adds it
            // again.
            if (popup != null && popup.isVisible()) {
                popup.setVisible(false);
                SwingHelper.getLayeredPane(BubbleStateButtonView.this).remove(popup);
            }
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // A selected model draws the 6-pixel strip sunken, and an unselected one draws it raised
        // with a marker bar inset by 2 pixels; for example, a height of 20 gives a bevel from y 2
        // with height 16 and a bar from y 4 with height 12.
        if (model.isSelected()) {
            g.setColor(backgroundColor);
            DrawingTools.drawThinBevel(2, 2, 6, height - 4, false, g, backgroundColor);
        } else {
            g.setColor(backgroundColor);
            DrawingTools.drawThinBevel(2, 2, 6, height - 4, true, g, backgroundColor);
            g.setColor(markerColor);
            g.fillRect(4, 4, 2, height - 8);
        }
        g.setFont(font);
        final FontMetrics fm = g.getFontMetrics();
        g.setColor(textColor);
        int offsetX;
        if (width < preferredWidth) {
            offsetX = 0;
        } else {
            offsetX = 0;
        }
        // Text starts after the marker area, with its top at y 0.
        g.drawString(label, offsetX + textOffset, fm.getMaxAscent());
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(minWidth, lineHeight);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(preferredWidth, lineHeight);
    }

    /**
     * Caches the size that paintComponent reads; the resize listener keeps it current.
     */
    protected void updateSize() {
        final Dimension d = getSize();
        width = d.width;
        height = d.height;
    }

    /**
     * Initializes this button using the properties model.
     *
     * @param properties the properties model
     */
    private void applyProperties(PropertiesModel properties) {
        backgroundColor = ((ColorModel) properties.getProperty(getClass(), "backgroundColor")).getColor();
        setBackground(backgroundColor);
        textColor = ((ColorModel) properties.getProperty(getClass(), "textColor")).getColor();
        markerColor = ((ColorModel) properties.getProperty(getClass(), "markerColor")).getColor();

        // Replaces the font every time with the table-header font from the current look and feel.
        font = UIManager.getFont("TableHeader.font");
    }

    private final ButtonModel model;
    private boolean showing = false;
    private int width;
    private int height;
    private final int textOffset = 12;
    private int minWidth;
    private int preferredWidth;
    private int lineHeight;

    private Color backgroundColor;
    private Color textColor = Color.white;
    private Color markerColor;
    private Font font = new Font("Helvetica", Font.PLAIN, 12);
    private String label;
    private final PropertiesModel properties;
    private JComponent popup;

}
