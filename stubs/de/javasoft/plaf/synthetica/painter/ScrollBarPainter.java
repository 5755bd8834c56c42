/*
 * Stand-in for Synthetica's scroll bar painter (de.javasoft.plaf.synthetica.painter.ScrollBarPainter), which Maven
 * Central does not serve: it paints through the painter of the installed Synth look and feel, styled for the
 * track or thumb part of the scroll bar in the given context, in the enabled or disabled state of its component.
 */
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Graphics;

import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

public class ScrollBarPainter {
    private static final ScrollBarPainter instance = new ScrollBarPainter();

    public static ScrollBarPainter getInstance() {
        return instance;
    }

    private static SynthContext part(SynthContext context, Region region) {
        return SyntheticaLookAndFeel.createContext(context.getComponent(), region,
                context.getComponent().isEnabled() ? SynthConstants.ENABLED : SynthConstants.DISABLED);
    }

    public void paintScrollBarTrackBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
        SynthContext track = part(context, Region.SCROLL_BAR_TRACK);
        track.getStyle().getPainter(track).paintScrollBarTrackBackground(track, g, x, y, w, h);
    }

    public void paintScrollBarTrackBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        SynthContext track = part(context, Region.SCROLL_BAR_TRACK);
        track.getStyle().getPainter(track).paintScrollBarTrackBorder(track, g, x, y, w, h);
    }

    public void paintScrollBarThumbBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
        SynthContext thumb = part(context, Region.SCROLL_BAR_THUMB);
        thumb.getStyle().getPainter(thumb).paintScrollBarThumbBackground(thumb, g, x, y, w, h, orientation);
    }

    public void paintScrollBarThumbBorder(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
        SynthContext thumb = part(context, Region.SCROLL_BAR_THUMB);
        thumb.getStyle().getPainter(thumb).paintScrollBarThumbBorder(thumb, g, x, y, w, h, orientation);
    }
}
