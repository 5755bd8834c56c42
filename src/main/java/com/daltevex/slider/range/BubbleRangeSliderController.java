/*
 * Floats four translucent text bubbles over a range slider in the popup layer of its layered pane.
 * Two bubbles show the model's lower and upper values, placed above the slider, and two show the
 * range minimum and maximum, placed below it. showBubbles creates the bubbles on first use, adds
 * them to the pane, positions them through updateBubbleLocations and makes them visible.
 * hideBubbles only hides them, so later calls reuse the same instances. The static helpers compute
 * corner positions in screen coordinates and convert them into each bubble's parent coordinates.
 */
package com.daltevex.slider.range;

import com.daltevex.helper.SwingHelper;
import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.SliderController;
import com.daltevex.slider.SliderView;
import com.daltevex.util.awt.LightweightBubble;
import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.text.Format;

import javax.swing.JLayeredPane;
import javax.swing.Timer;

public class BubbleRangeSliderController implements SliderController {
    SliderView sliderView;
    private RangeSliderModel model;
    Timer refreshTimer;
    private Format format;
    /**
     * Each bubble stays null until the first showBubbles call that finds a layered pane.
     */
    private LightweightBubble lowerBubble;
    private LightweightBubble upperBubble;

    private LightweightBubble lowerTailBubble;
    private LightweightBubble upperTailBubble;
    boolean hovering;
    boolean dragging;
    private RenderingHintsModel renderingHints;

    /**
     * Hides all bubbles that are currently showing.
     */
    final void hideBubbles() {
        // Null checks cover calls made before any bubble exists; bubbles stay in the pane so
        // showBubbles can reuse them.
        if (lowerBubble != null && lowerBubble.isShowing()) {
            lowerBubble.setVisible(false);
        }
        if (upperBubble != null && upperBubble.isShowing()) {
            upperBubble.setVisible(false);
        }
        if (lowerTailBubble != null && lowerTailBubble.isShowing()) {
            lowerTailBubble.setVisible(false);
        }
        if (upperTailBubble != null && upperTailBubble.isShowing()) {
            upperTailBubble.setVisible(false);
        }
    }

    /**
     * Shows all bubbles, creating them on first use.
     */
    final void showBubbles() {
        // If the slider has no layered pane, nothing is created or shown.
        JLayeredPane pane = SwingHelper.getLayeredPane(sliderView.getComponent());
        if (pane != null) {
            // Text set here is only the initial value; updateBubbleLocations rewrites it from the
            // model every time it runs.
            if (lowerBubble == null) {
                lowerBubble = createBubble(model.getLowerValue());
                pane.add(lowerBubble, JLayeredPane.POPUP_LAYER, 0);
            }

            if (upperBubble == null) {
                upperBubble = createBubble(model.getUpperValue());
                pane.add(upperBubble, JLayeredPane.POPUP_LAYER, 0);
            }

            if (lowerTailBubble == null) {
                lowerTailBubble = createBubble(model.getRangeMin());
                pane.add(lowerTailBubble, JLayeredPane.POPUP_LAYER, 0);
            }

            if (upperTailBubble == null) {
                upperTailBubble = createBubble(model.getRangeMax());
                pane.add(upperTailBubble, JLayeredPane.POPUP_LAYER, 0);
            }


            // Positioning happens after the bubbles are added, because the location helpers
            // convert into getParent() coordinates, and before they are made visible, so no bubble
            // appears unplaced.
            updateBubbleLocations();

            lowerBubble.setVisible(true);
            upperBubble.setVisible(true);
            lowerTailBubble.setVisible(true);
            upperTailBubble.setVisible(true);
        }
    }

    /**
     * Every bubble gets the same blue background and yellow text; the double is boxed and passed
     * to the shared Format.
     */
    private LightweightBubble createBubble(double value) {
        LightweightBubble bubble = new LightweightBubble(format.format(value), renderingHints);
        bubble.setBackground(new Color(50, 50, 225));
        bubble.setForeground(Color.yellow);
        // SRC_OVER with alpha 0.2 draws the bubble at 20 percent opacity.
        bubble.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
        return bubble;
    }

    /**
     * Updates the text, location and size of all existing bubbles.
     */
    final void updateBubbleLocations() {
        // getLocationOnScreen throws IllegalComponentStateException for a component that is not
        // showing, so nothing is updated until the slider is on screen.
        if (sliderView.getComponent().isShowing()) {
            final JLayeredPane layeredPane = SwingHelper.getLayeredPane(sliderView.getComponent());
            final Point location = sliderView.getComponent().getLocationOnScreen();

            if (lowerBubble != null) {
                // The text is replaced before the size is read, so the preferred size fits the new
                // value.
                lowerBubble.setText(format.format(new Double(model.getLowerValue())));
                // The lower-value bubble goes above the slider, right edges aligned; the
                // upper-value bubble goes above it, left edges aligned.
                lowerBubble.setLocation(BubbleRangeSliderController.aboveRightLocation(lowerBubble, this.sliderView));
                lowerBubble.setSize(lowerBubble.getPreferredSize());
            }

            if (upperBubble != null) {
                upperBubble.setText(format.format(new Double(model.getUpperValue())));
                final Dimension size = upperBubble.getPreferredSize();
                upperBubble.setLocation(BubbleRangeSliderController.aboveLeftLocation(upperBubble, this.sliderView));
                upperBubble.setSize(size);
            }

            if (lowerTailBubble != null) {
                // The tail bubbles go below the slider: range minimum at the right corner, range
                // maximum at the left corner.
                lowerTailBubble.setText(format.format(new Double(model.getRangeMin())));
                final Dimension size = lowerTailBubble.getPreferredSize();

                SwingHelper.convertPointFromScreen(lowerTailBubble.getParent(), location.x + sliderView.getComponent().getWidth(), location.y + sliderView.getLowerThumbBounds().y);

                lowerTailBubble.setLocation(BubbleRangeSliderController.belowRightLocation(lowerTailBubble, this.sliderView));
                lowerTailBubble.setSize(size);
            }

            if (upperTailBubble != null) {
                upperTailBubble.setText(format.format(new Double(model.getRangeMax())));
                final Dimension size = upperTailBubble.getPreferredSize();
                SwingHelper.convertPointFromScreen(upperTailBubble.getParent(), location.x + sliderView.getComponent().getWidth(), location.y + sliderView.getUpperThumbBounds().y
                        + sliderView.getUpperThumbBounds().height - size.height);
                upperTailBubble.setLocation(BubbleRangeSliderController.belowLeftLocation(upperTailBubble, this.sliderView));
                upperTailBubble.setSize(size);
            }
        }
    }

    /**
     * Returns the location of the top left corner of the lightweight bubble.  The annotation will be placed above
     * this component, and the left edge of the annotation will be aligned with the left edge of the component.
     * @param annotation The annotation
     * @param component The view of the range slider
     * @return The location of the annotation
     */
    public static Point aboveLeftLocation(LightweightBubble annotation, SliderView component) {
        final Point sliderLocation = component.getComponent().getLocationOnScreen();
        final Dimension annotationSize = annotation.getPreferredSize();
        final int x = sliderLocation.x;
        // Example: slider at screen (100,200), size 300x40, bubble 60x18, gives (100,182), just
        // above the slider's top-left corner.
        final int y = sliderLocation.y - annotationSize.height;

        return SwingHelper.convertPointFromScreen(annotation.getParent(), x, y);
    }

    public static Point aboveRightLocation(LightweightBubble annotation, SliderView component) {
        final Point sliderLocation = component.getComponent().getLocationOnScreen();
        final Dimension annotationSize = annotation.getPreferredSize();
        // Same numbers give x = 100 + 300 - 60 = 340 and y = 182, so the bubble's right edge meets
        // the slider's right edge.
        final int x = sliderLocation.x + component.getComponent().getWidth() - annotationSize.width;
        final int y = sliderLocation.y - annotationSize.height;

        return SwingHelper.convertPointFromScreen(annotation.getParent(), x, y);
    }

    public static Point belowLeftLocation(LightweightBubble annotation, SliderView component) {
        final Point sliderLocation = component.getComponent().getLocationOnScreen();
        final Dimension annotationSize = annotation.getPreferredSize();
        final int x = sliderLocation.x;
        // Same numbers give (100,240), directly under the slider's bottom-left corner; the
        // bubble's size does not enter the result.
        final int y = sliderLocation.y + component.getComponent().getHeight();

        return SwingHelper.convertPointFromScreen(annotation.getParent(), x, y);
    }


    public static Point belowRightLocation(LightweightBubble annotation, SliderView component) {
        final Point sliderLocation = component.getComponent().getLocationOnScreen();
        final Dimension annotationSize = annotation.getPreferredSize();
        // Same numbers give (340,240), right edges aligned under the slider.
        final int x = sliderLocation.x + component.getComponent().getWidth() - annotationSize.width;
        final int y = sliderLocation.y + component.getComponent().getHeight();

        return SwingHelper.convertPointFromScreen(annotation.getParent(), x, y);
    }
}
