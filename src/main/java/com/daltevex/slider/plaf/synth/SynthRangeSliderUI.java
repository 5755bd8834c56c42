/*
 * Paints a range slider in the Synthetica look and feel by borrowing its scroll bar painters. The
 * track is drawn as a scroll bar track, each thumb as a scroll bar thumb, and the arrow buttons as
 * scroll bar arrow buttons. A hidden JScrollBar and JButton exist only so the Synth contexts have
 * components to be built from. paint copies the slider's orientation and size onto that scroll bar
 * before handing over to the inherited painting.
 */
package com.daltevex.slider.plaf.synth;

import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.swing.JRangeSlider;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.painter.ArrowButtonPainter;
import de.javasoft.plaf.synthetica.painter.ScrollBarPainter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.RasterFormatException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

public class SynthRangeSliderUI extends BasicRangeSliderUI {
    /**
     * Shared instance returned by createUI. Because the helper scroll bar and button are instance
     * fields, every slider given this instance reconfigures the same two components while it
     * paints.
     */
    private static final SynthRangeSliderUI instance = new SynthRangeSliderUI();
    private final JScrollBar scrollBar = new JScrollBar();
    private final JButton arrowButton = new JButton();

    public SynthRangeSliderUI() {
        arrowButton.setEnabled(true);
        arrowButton.setFocusable(false);
        arrowButton.setName("ScrollBar.button");
        arrowButton.setDefaultCapable(false);
        scrollBar.add(arrowButton);

        // Replaces the colors inherited from BasicRangeSliderUI with fixed RGB values; foreground
        // and shadow get the same color.
        foregroundColor = new Color(189, 218, 240);
        shadowColor = new Color(189, 218, 240);
        highlightColor = new Color(220, 235, 246);
    }

    @Override
    public void paint(Graphics graphics, JComponent component) {
        // Orientation 0 maps to a horizontal scroll bar and anything else to vertical. This must
        // happen before painting, because paintThumb passes the scroll bar's orientation to the
        // thumb border painter.
        scrollBar.setOrientation(((JRangeSlider) component).getOrientation() == 0 ? JScrollBar.HORIZONTAL : JScrollBar.VERTICAL);
        scrollBar.setSize(component.getSize());
        super.paint(graphics, component);
    }

    public static ComponentUI createUI(JComponent component) {
        return instance;
    }

    @Override
    public void paintTrack(RangeSliderModel model, JRangeSlider slider, Graphics graphics, int i, Rectangle rectangle, Rectangle rectangle1) {
        if (!slider.isTrackPaintingEnabled()) {
            return;
        }

        // With a histogram renderer, the rendered component replaces the track entirely. It is
        // painted into a Graphics clipped and translated to the track rectangle, which is disposed
        // afterwards. A null component leaves the track unpainted.
        if (slider.getHistogramRenderer() != null) {
            Component component = slider.getHistogramRenderer().renderHistogram(slider, model.getHistogram());
            if (component != null) {
                component.setSize(rectangle.width, rectangle.height);
                Graphics graphics1 = graphics.create(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
                component.paint(graphics1);
                graphics1.dispose();
            }
        } else {
            int x = rectangle1.x;
            int y = rectangle1.y;
            int width = rectangle1.width;
            int height = rectangle1.height;

            // The track background fills rectangle1 while the border uses rectangle, so the two
            // drawn areas can differ.
            SynthContext context = SyntheticaLookAndFeel.createContext(scrollBar, Region.SCROLL_BAR, SynthConstants.DEFAULT);
            ScrollBarPainter.getInstance().paintScrollBarTrackBackground(context, graphics, x, y, width, height);
            ScrollBarPainter.getInstance().paintScrollBarTrackBorder(context, graphics, rectangle.x, rectangle.y, rectangle.width,
                    rectangle.height);
        }
    }

    @Override
    public void paintThumb(JRangeSlider slider, Graphics graphics, int i, Rectangle rectangle) {
        // Thumbs are skipped whenever a histogram renderer is set, matching paintTrack, which then
        // draws the histogram instead of a scroll bar track.
        if (!slider.isThumbPaintingEnabled() || slider.getHistogramRenderer() != null) {
            return;
        }
        if (rectangle.isEmpty() || !slider.isEnabled()) {
            return;
        }

        int x = rectangle.x;
        int y = rectangle.y;
        int width = rectangle.width;
        int height = rectangle.height;

        SynthContext context = SyntheticaLookAndFeel.createContext(scrollBar, Region.SCROLL_BAR, SynthConstants.DEFAULT);
        ScrollBarPainter.getInstance().paintScrollBarThumbBackground(context, graphics, x, y, width, height, slider.getOrientation() == 0 ? JScrollBar.HORIZONTAL : JScrollBar.VERTICAL);

        // The background takes its orientation from the slider and the border from the helper
        // scroll bar; the two agree only after paint has synchronised them.
        ScrollBarPainter.getInstance().paintScrollBarThumbBorder(context, graphics, rectangle.x, rectangle.y, rectangle.width,
                rectangle.height, scrollBar.getOrientation());
    }

    @Override
    public void paintArrowButton(JComponent component, Graphics graphics, int i, Rectangle rectangle) {
        int x = rectangle.x;
        int y = rectangle.y;
        int width = rectangle.width;
        int height = rectangle.height;

        // The direction i is stored on the shared button and also passed to the foreground
        // painter, so each call overwrites the value the previous arrow left.
        arrowButton.putClientProperty("__arrow_direction__", i);
        arrowButton.setSize(width, height);
        arrowButton.validate();

        SynthContext context = SyntheticaLookAndFeel.createContext(arrowButton, Region.ARROW_BUTTON, SynthConstants.ENABLED);
        try {
            ArrowButtonPainter.getInstance().paintArrowButtonBackground(context, graphics, x, y, width, height);
            ArrowButtonPainter.getInstance().paintArrowButtonBorder(context, graphics, x, y, width, height);
            ArrowButtonPainter.getInstance().paintArrowButtonForeground(context, graphics, x, y, width, height, i);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RasterFormatException e) {
            e.printStackTrace();
        }
    }

}
