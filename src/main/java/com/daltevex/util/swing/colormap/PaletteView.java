/*
 * Component that paints a Palette as horizontal strips inside its insets, either as a 256-step
 * ramp sampled from 0 to 1 or as one band per palette color. It registers a PaletteViewListener on
 * the current palette so that palette changes trigger a repaint, and it moves that listener when
 * the palette is replaced.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.palette.Palette;
import com.daltevex.palette.PaletteListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class PaletteView extends JComponent {

    public enum Type {Ramps, Bands}

    ;

    private Type mode = Type.Ramps;

    private Palette palette;

    /**
     * One empty pixel above and below; the strips are drawn inside these insets.
     */
    protected final Border border = BorderFactory.createEmptyBorder(1, 0, 1, 0);

    private PaletteListener paletteListener = new PaletteViewListener(this);

    public PaletteView() {
        setBorder(border);
        setPreferredSize(new Dimension(-1, 24));
    }

    public void setPalette(Palette palette) {
        // Setting the same palette again does nothing, so the listener is never added twice; a
        // null palette only detaches the old listener and leaves no strips to paint.
        if (this.palette != palette) {
            if (this.palette != null) {
                this.palette.removePaletteListener(paletteListener);
            }
            this.palette = palette;
            if (this.palette != null) {
                this.palette.addPaletteListener(paletteListener);
            }
            repaint();
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(getForeground());
        }

        if (palette != null) {
            Dimension dim = getSize();
            Insets insets = getInsets();

            double xRange = dim.width - insets.left - insets.right;

            switch (mode) {
                case Ramps:
                    final int n = 256;
                    for (int i = 0; i < n; i++) {
                        // Step i samples position i / 255, so the first strip shows 0.0 and the
                        // last shows 1.0.
                        final Color color = (Color) palette.getColor(i / (double) (n - 1)).getNativeColor();
                        int x1 = insets.left + (int) (xRange * i / (double) n);
                        int x2 = insets.left + (int) (xRange * (i + 1) / (double) n);
                        g.setColor(color);
                        // Strip edges are xRange * i / 256 and xRange * (i + 1) / 256, truncated;
                        // the extra pixel of width overlaps the next strip, so truncation leaves
                        // no gaps. With inner width 512 and left inset 0, strip 3 covers x 6 to 8.
                        g.fillRect(x1, insets.top, x2 - x1 + 1, dim.height - insets.top - insets.bottom);
                    }
                    break;

                case Bands:
                    for (int i = 0; i < palette.getColorCount(); i++) {
                        // Bands mode looks up colors by integer index and gives each of the
                        // palette's colors an equal share of the width.
                        final Color color = (Color) palette.getColor(i).getNativeColor();
                        int x1 = insets.left + (int) (xRange * i / (double) palette.getColorCount());
                        int x2 = insets.left + (int) (xRange * (i + 1) / (double) palette.getColorCount());
                        g.setColor(color);
                        g.fillRect(x1, insets.top, x2 - x1 + 1, dim.height - insets.top - insets.bottom);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
