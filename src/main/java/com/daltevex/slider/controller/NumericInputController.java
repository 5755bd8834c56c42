/*
 * Shows two editable spinners, one for the start and one for the end of a bounded range model,
 * floating in the popup layer of the anchor component's layered pane. The constructor wires a
 * one-shot 500 ms timer plus hover and component listeners onto the anchor, each holding a back
 * reference to this controller. The spinners are built lazily by their getters, and showSpinner
 * places one relative to the anchor using a Position. hideSpinners removes whatever spinners exist
 * from the pane that showSpinner last used. Entering a spinner stops the timer and leaving it
 * restarts the timer.
 */
package com.daltevex.slider.controller;

import com.daltevex.helper.SwingHelper;
import com.daltevex.slider.adapter.MBoundedRangeSpinnerAdapter;
import com.daltevex.util.range.MBoundedRangeModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JSpinner;
import javax.swing.Timer;
import javax.swing.text.NumberFormatter;

public class NumericInputController {
    /**
     * Assigned only in showSpinner, so hideSpinners relies on at least one earlier showSpinner
     * call.
     */
    private JLayeredPane layeredPane;
    Component anchor;
    JSpinner lowSpinner;
    JSpinner highSpinner;

    private MBoundedRangeSpinnerAdapter lowAdapter, highAdapter;
    /**
     * Both flags are set to true in the constructor; when showSpinner gets false, it still adds
     * the spinner but leaves it invisible.
     */
    boolean lowPositioned, highPositioned;
    Position lowPosition, highPosition;
    private NumberFormat numberFormat;

    Timer hideTimer = null;

    /**
     * Shows spinners for the start and the end of <code>model</code> at the given positions while the mouse is over
     * <code>anchor</code>.
     */
    public NumericInputController(Component anchor, MBoundedRangeModel model, NumberFormat numberFormat, Position lowPosition, Position highPosition) {
        this.anchor = anchor;
        this.numberFormat = numberFormat;
        // Both adapters wrap the same model, one bound to its start value and one to its end
        // value, so the two spinners edit the same range.
        lowAdapter = new MBoundedRangeSpinnerAdapter(model, MBoundedRangeSpinnerAdapter.Type.StartValue);
        highAdapter = new MBoundedRangeSpinnerAdapter(model, MBoundedRangeSpinnerAdapter.Type.EndValue);
        this.lowPosition = lowPosition;
        this.highPosition = highPosition;
        lowPositioned = true;
        highPositioned = true;
        final NumericInputControllerHideTimerListener timerListener = new NumericInputControllerHideTimerListener();
        timerListener.controller = this;
        // Non-repeating, so after a restart it fires once, 500 ms after the most recent restart,
        // unless it is stopped first.
        hideTimer = new Timer(500, timerListener);
        hideTimer.setRepeats(false);
        final NumericInputControllerHoverListener hoverListener = new NumericInputControllerHoverListener();
        hoverListener.controller = this;
        // Both listeners receive this controller as a back reference before they are registered on
        // the anchor.
        anchor.addMouseListener(hoverListener);
        final NumericInputControllerHiddenListener hiddenListener = new NumericInputControllerHiddenListener();
        hiddenListener.controller = this;
        anchor.addComponentListener(hiddenListener);
    }

    /**
     * Created once on first call and then reused; the mouse listener stops the pending timer while
     * the pointer is over the spinner and restarts the 500 ms countdown when it leaves.
     */
    final JSpinner getLowSpinner() {
        if (lowSpinner == null) {
            lowSpinner = new JSpinner(lowAdapter);
            lowSpinner.setOpaque(false);
            configureEditor(lowSpinner);
            lowSpinner.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    hideTimer.stop();
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    hideTimer.restart();
                }
            });
        }
        return lowSpinner;
    }

    final JSpinner getHighSpinner() {
        if (highSpinner == null) {
            highSpinner = new JSpinner(highAdapter);
            highSpinner.setOpaque(false);
            configureEditor(highSpinner);
            highSpinner.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    hideTimer.stop();
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    hideTimer.restart();
                }
            });
        }
        return highSpinner;
    }


    /**
     * With a format, a DefaultEditor whose text field always uses a NumberFormatter built from it;
     * without one, a NumberEditor that uses its own default number pattern.
     */
    private void configureEditor(JSpinner spinner) {
        // using format
        if (numberFormat != null) {
            final NumberFormatter formatter = new NumberFormatter(numberFormat);
            final JSpinner.DefaultEditor editor = new JSpinner.DefaultEditor(spinner);
            // The factory hands back the same formatter instance whatever field asks, so display
            // and parsing both follow numberFormat.
            JFormattedTextField.AbstractFormatterFactory o = new JFormattedTextField.AbstractFormatterFactory() {
                @Override
                public JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField field) {
                    return formatter;
                }
            };
            editor.getTextField().setFormatterFactory(o);
            // Seven columns fix the preferred width, which showSpinner later uses as the spinner's
            // actual size.
            editor.getTextField().setColumns(7);
            // The text field that JSpinner.DefaultEditor creates is read-only by default, so
            // typing would not work without this.
            editor.getTextField().setEditable(true);
            spinner.setEditor(editor);
        } else {
            // using numberEditor
            final JSpinner.NumberEditor editor = new JSpinner.NumberEditor(spinner);
            editor.getTextField().setColumns(7);
            spinner.setEditor(editor);
        }
    }


    /**
     * Validating and repainting afterwards clears the area the removed spinners covered.
     */
    final void hideSpinners() {
        // Remove both spinners from the layered pane
        if (lowSpinner != null) {
            layeredPane.remove(lowSpinner);
        }

        if (highSpinner != null) {
            layeredPane.remove(highSpinner);
        }

        layeredPane.validate();
        layeredPane.repaint();
    }

    /**
     * The layered pane is looked up again on every call, and the spinner is added before its
     * location is computed because the point conversion is relative to spinner.getParent().
     */
    final void showSpinner(JSpinner spinner, Position position, boolean positioned) {
        // Show the given spinner in the popup layer next to the anchor
        layeredPane = SwingHelper.getLayeredPane(anchor);

        // Index 0 puts the spinner in front of anything else already in the popup layer.
        layeredPane.add(spinner, JLayeredPane.POPUP_LAYER, 0);

        if (positioned) {
            final Point location = anchor.getLocationOnScreen();
            final Dimension size = spinner.getPreferredSize();
            int x = location.x;
            int y = location.y;

            // Example: anchor at screen (100,200), size 50x20, spinner preferred size 70x25; with
            // defaultPosition y becomes 220 and x stays 100, so the spinner sits directly below
            // the anchor, left edges aligned.
            switch (position.getVerticalAnchor()) {
                case BOTTOM:
                    y += anchor.getHeight();
                    break;
                default:
            }

            // Align TOP lifts the spinner by its own height so its bottom edge lands on y; BOTTOM
            // keeps its top edge on y.
            switch (position.getVerticalAlign()) {
                case TOP:
                    y -= size.height;
                    break;
                default:
            }

            // Anchor CENTER falls through to default and behaves like LEFT, leaving x at the
            // anchor's left edge.
            switch (position.getHorizontalAnchor()) {
                case LEFT:
                    x += 0;
                    break;
                case RIGHT:
                    x += anchor.getWidth();
                    break;
                default:
            }

            // Align LEFT shifts the spinner by its own width so its right edge lands on x; RIGHT
            // and CENTER keep its left edge on x.
            switch (position.getHorizontalAlign()) {
                case LEFT:
                    x -= size.width;
                    break;
                case RIGHT:
                    x += 0;
                    break;
                default:
            }

            spinner.setLocation(SwingHelper.convertPointFromScreen(spinner.getParent(), x, y));
            // JLayeredPane has no layout manager by default, so without an explicit size the
            // spinner would stay zero-sized.
            spinner.setSize(size);

            layeredPane.validate();
        } else {
            spinner.setVisible(false);
        }
    }

    public enum VerticalPlacement {TOP, BOTTOM}

    public enum HorizontalPlacement {LEFT, CENTER, RIGHT}

    /**
     * Anchor fields pick a reference point on the anchor component; align fields pick which edge
     * of the spinner is put on that point.
     */
    public static class Position {
        private VerticalPlacement verticalAnchor = VerticalPlacement.BOTTOM;

        private HorizontalPlacement horizontalAnchor = HorizontalPlacement.RIGHT;

        private VerticalPlacement verticalAlign = VerticalPlacement.BOTTOM;

        private HorizontalPlacement horizontalAlign = HorizontalPlacement.RIGHT;

        /**
         * Private, so the four static presets are the only instances; note the argument order:
         * horizontal anchor, horizontal align, vertical anchor, vertical align.
         */
        private Position(HorizontalPlacement horizontalAnchor,
                         HorizontalPlacement horizontalAlign,
                         VerticalPlacement verticalAnchor,
                         VerticalPlacement verticalAlign) {
            this.horizontalAnchor = horizontalAnchor;
            this.horizontalAlign = horizontalAlign;
            this.verticalAnchor = verticalAnchor;
            this.verticalAlign = verticalAlign;
        }

        public VerticalPlacement getVerticalAnchor() {
            return verticalAnchor;
        }

        public HorizontalPlacement getHorizontalAnchor() {
            return horizontalAnchor;
        }

        public VerticalPlacement getVerticalAlign() {
            return verticalAlign;
        }

        public HorizontalPlacement getHorizontalAlign() {
            return horizontalAlign;
        }

        public static Position defaultPosition = new Position(HorizontalPlacement.LEFT,
                HorizontalPlacement.RIGHT, VerticalPlacement.BOTTOM, VerticalPlacement.BOTTOM);

        /**
         * With the anchor at (100,200), 50x20, and the spinner 70x25, this gives x = 150 - 70 = 80
         * and y = 220: below the anchor, right edges aligned.
         */
        public static Position mirroredPosition = new Position(HorizontalPlacement.RIGHT,
                HorizontalPlacement.LEFT, VerticalPlacement.BOTTOM, VerticalPlacement.BOTTOM);

        /**
         * Same numbers give (30,200): left of the anchor, top edges aligned.
         */
        public static Position leftTopPosition = new Position(HorizontalPlacement.LEFT,
                HorizontalPlacement.LEFT, VerticalPlacement.TOP, VerticalPlacement.BOTTOM);

        /**
         * Same numbers give (30,195): left of the anchor, bottom edges aligned.
         */
        public static Position leftBottomPosition = new Position(HorizontalPlacement.LEFT,
                HorizontalPlacement.LEFT, VerticalPlacement.BOTTOM, VerticalPlacement.TOP);

    }
}
