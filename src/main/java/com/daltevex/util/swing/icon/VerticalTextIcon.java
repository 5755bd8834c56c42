/*
 * Draws text vertically for a component, either stacking characters one per line (SQUEEZE) or
 * drawing the whole string turned a quarter turn in either direction. measure derives the icon
 * size from the component's font metrics and, for SQUEEZE, caches each character with its width
 * and kind; it must run before paintIcon, which reads those arrays and sizes. As a property
 * listener, a font change re-measures and invalidates the component when the size changes.
 */
package com.daltevex.util.swing.icon;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

public class VerticalTextIcon implements
        PropertyChangeListener, Icon {

    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();

        if ("font".equals(prop)) {
            refresh();
        }

    }

    /**
     * Invalidates only when width or height actually changed, so layout is redone just when
     * needed.
     */
    void refresh() {
        int _width = getIconWidth();
        int _height = getIconHeight();

        measure();

        if ((_width != getIconWidth()) || (_height != getIconHeight())) {
            component.invalidate();
        }

    }

    String text;
    String[] characters;
    int[] charWidths;
    int[] charKinds;
    int iconWidth;
    int iconHeight;
    int lineHeight;
    int descent;
    /**
     * One of NORMAL, SQUEEZE, ROTATE_LEFT or ROTATE_RIGHT; KANA and PUNCTUATIONS are kinds stored
     * in charKinds, so KANA sharing 1 with SQUEEZE does not clash.
     */
    int layout;
    Component component;

    static final int NORMAL = 0;
    static final int SQUEEZE = 1;
    static final int ROTATE_LEFT = 2;
    static final int ROTATE_RIGHT = 4;
    static final int KANA = 1;

    static final int PUNCTUATIONS = 2;

    void measure() {
        // component and its font must be set before measuring.
        FontMetrics fm = component.getFontMetrics(component.getFont());

        lineHeight = fm.getAscent() + fm.getDescent();

        descent = fm.getDescent();

        if (layout == SQUEEZE) {
            int length = text.length();
            char[] chars = new char[length];
            text.getChars(0, length, chars, 0);

            iconWidth = 0;

            characters = new String[length];
            charWidths = new int[length];
            charKinds = new int[length];

            for (int i = 0; i < length; i++) {
                char character = chars[i];

                charWidths[i] = fm.charWidth(character);

                if (charWidths[i] > iconWidth)
                    iconWidth = charWidths[i];

                characters[i] = new String(chars, i, 1);

                String kana = "ぁぃぅぇぉっゃゅょゎァィゥェォッャュョヮヵヶ";

                if (kana.indexOf(character) >= 0)
                    charKinds[i] = KANA;
                else if ("、。".indexOf(character) >= 0)
                    charKinds[i] = PUNCTUATIONS;
                else
                    charKinds[i] = NORMAL;
            }

            // One line per character plus descent below the last; ascent 12 and descent 3 with
            // four characters give lineHeight 15 and height 63.
            iconHeight = lineHeight * length + descent;
        } else {
            iconWidth = lineHeight;

            // Adds five pixels of margin at each end, matching the offset 5 at which the rotated
            // text is drawn.
            iconHeight = fm.stringWidth(text) +
                    10;

        }

    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (c != null) {
            g.setColor(c.getForeground());
            g.setFont(c.getFont());
        }

        if (layout == SQUEEZE) {
            // First baseline sits one line below the top; each character then advances it one
            // line.
            int adjust = y + lineHeight;

            for (int i = 0; i < characters.length; i++) {
                switch (charKinds[i]) {
                    case NORMAL:
                        g.drawString(characters[i], x + (iconWidth - charWidths[i]) / 2, adjust);
                        break;
                    case KANA:
                        // Listed small kana move up and right; lineHeight 15 gives kernel 5, drawn
                        // at x + 2 with the baseline 5 higher.
                        int kernel = lineHeight / 3;
                        g.drawString(characters[i], x + kernel / 2, adjust - kernel);
                        break;
                    case PUNCTUATIONS:
                        // Listed punctuation moves further toward the upper right; lineHeight 15
                        // gives kernel 10, drawn at x + 5 with the baseline 10 higher.
                        kernel = lineHeight - lineHeight / 3;
                        g.drawString(characters[i], x + kernel / 2, adjust - kernel);
                        break;
                }

                adjust += lineHeight;
            }
        } else if (layout == ROTATE_LEFT) {
            // Origin moves to the bottom-right corner and turns counterclockwise, so text reads
            // bottom to top with its baseline descent pixels inside the right edge.
            g.translate(x + iconWidth, y + iconHeight);

            ((Graphics2D) g).rotate(-rightAngle);

            g.drawString(text, 5, -descent);

            ((Graphics2D) g).rotate(rightAngle);
            // Rotation and translation are undone in reverse order so later painting on the same
            // Graphics uses the caller's coordinates.
            g.translate(-(x + iconWidth), -(y + iconHeight));
        } else if (layout == ROTATE_RIGHT) {
            // Origin stays at the top-left and turns clockwise, so text reads top to bottom with
            // its glyphs filling the width of one line.
            g.translate(x, y);

            ((Graphics2D) g).rotate(rightAngle);

            g.drawString(text, 5, -descent);

            ((Graphics2D) g).rotate(-rightAngle);
            g.translate(-x, -y);
        }
    }

    static final double rightAngle = Math.toRadians(90);

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }
}
