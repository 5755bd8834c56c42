/*
 * Paints a strip of header buttons beside a hierarchical parallel view and turns a press on one
 * into a zoom. Button extents come from the lens header model in data coordinates. They are mapped
 * to pixels through the view's coordinate system on every hit test and paint, so the strip only
 * needs a repaint when the zoom or coordinates change. Type 1 lays buttons along x and drives the
 * index expand action. Any other type lays them along y and drives the level expand action. The
 * button equal to that action's current value is drawn highlighted.
 */
package com.daltevex.application.survey.visualizer.v2.lens;

import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelView;
import com.daltevex.application.survey.visualizer.v2.action.IndexExpandAction;
import com.daltevex.application.survey.visualizer.v2.action.LevelExpandAction;
import com.daltevex.drawing.coordinate.CoordinateEvent;
import com.daltevex.drawing.coordinate.CoordinateListener;
import com.daltevex.drawing.coordinate.CoordinateSystemModel;
import com.daltevex.drawing.zoom.ZoomEvent;
import com.daltevex.drawing.zoom.ZoomListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.font.FontHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Draws the buttons of a lens header model beside the view: type 1 above it, one button
 * per index, type 2 at its left, one button per level. A click zooms the lens onto the
 * index or the level of the button.
 */
public class LensHeaderView extends JComponent {

    private final LensHeaderModel model;
    private final CoordinateSystemModel coordinateSystem;
    private final IndexExpandAction indexExpandAction;
    private final LevelExpandAction levelExpandAction;
    private final PropertiesModel properties;

    public LensHeaderView(final LensHeaderModel model, final HierarchicalParallelView view,
                          final IndexExpandAction indexExpandAction, final LevelExpandAction levelExpandAction,
                          final PropertiesModel properties) {
        this.model = model;
        this.coordinateSystem = view.getCoordinateSystem();
        this.indexExpandAction = indexExpandAction;
        this.levelExpandAction = levelExpandAction;
        this.properties = properties;

        // Zoom and coordinate changes move the buttons in pixels without changing the model, so
        // each listener just repaints.
        coordinateSystem.getZoomStrategy().addZoomListener(new ZoomListener() {
            public void zoomChanged(final ZoomEvent event) {
                repaint();
            }
        });
        coordinateSystem.addCoordinateListener(new CoordinateListener() {
            public void coordinateChanged(final CoordinateEvent event) {
                repaint();
            }

            public void coordinateViewChanged(final CoordinateEvent event) {
                repaint();
            }
        });
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(final MouseEvent event) {
                // A press in a gap gives -1, and that value is still passed on. So clicking
                // between buttons has the same effect on that axis as ZoomOutAction.
                final int button = getButtonAt(event.getX(), event.getY());
                if (model.getType() == 1) {
                    indexExpandAction.setExpandedIndex(button);
                    indexExpandAction.actionPerformed(new ActionEvent(LensHeaderView.this, -1, ""));
                } else {
                    levelExpandAction.setExpandedLevel(button);
                    levelExpandAction.actionPerformed(new ActionEvent(LensHeaderView.this, -1, ""));
                }
                // The highlight is read back from the action in paintComponent, so this repaint
                // moves it to the pressed button.
                repaint();
            }
        });
    }

    private Font getHeaderFont() {
        // The size comes from the property, which must hold a Float or the cast throws. The font
        // family and style come from the look and feel's label font.
        return UIManager.getFont("Label.font").deriveFont(((Float) properties.getValue("appearance.headerFontSize")).floatValue());
    }

    @Override
    public Dimension getPreferredSize() {
        // The strip is one text line plus 6 pixels thick. For example, a line height of 15 gives
        // 21 by 21. paintComponent uses the height of the index strip and the width of the level
        // strip.
        final int thickness = getFontMetrics(getHeaderFont()).getHeight() + 6;
        return new Dimension(thickness, thickness);
    }

    /**
     * Returns the index of the button at the given point, or -1.
     */
    final int getButtonAt(final int x, final int y) {
        for (int i = 0; i < model.getButtonCount(); i++) {
            final int[] r = getButtonBounds(model.getButton(i));
            // Ranges are half-open, so a point exactly on r[1] does not hit this button. Buttons
            // are tested in model order, and the first match wins.
            if (model.getType() == 1 ? (x >= r[0] && x < r[1]) : (y >= r[0] && y < r[1])) {
                return i;
            }
        }
        return -1;
    }

    // pixel range of a button along the header: x for type 1, y for type 2
    private int[] getButtonBounds(final LensButtonModel button) {
        // x pixels are used as given, so x1 must map left of x2 for hits and label widths to work.
        if (model.getType() == 1) {
            return new int[]{coordinateSystem.xToPixel(button.getX1()), coordinateSystem.xToPixel(button.getX2())};
        }
        final int y1 = coordinateSystem.yToPixel(button.getY1());
        final int y2 = coordinateSystem.yToPixel(button.getY2());
        // y is sorted because yToPixel may flip the axis. For example, pixels 120 and 80 give {80,
        // 120}.
        return new int[]{Math.min(y1, y2), Math.max(y1, y2)};
    }

    @Override
    protected void paintComponent(final Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setFont(getHeaderFont());
        final FontMetrics fontMetrics = g2.getFontMetrics();
        final int thickness = model.getType() == 1 ? getHeight() : getWidth();
        for (int i = 0; i < model.getButtonCount(); i++) {
            final LensButtonModel button = model.getButton(i);
            final int[] r = getButtonBounds(button);
            // Selection state is not stored here. It is compared with the shared expand actions,
            // so a zoom made elsewhere shows up on the next repaint.
            final boolean selected = i == (model.getType() == 1 ? indexExpandAction.getExpandedIndex() : levelExpandAction.getExpandedLevel());
            final Color background = properties.getColor(selected ? "appearance.backgroundSelectionColor" : "appearance.backgroundDisabledColor");
            final Color foreground = properties.getColor(selected ? "appearance.foregroundSelectionColor" : "appearance.labelColor");
            final String label = FontHelper.truncateToWidth(button.getLabel(), r[1] - r[0] - 4, 1, fontMetrics);
            // This baseline centers the glyphs across the strip. With thickness 21, ascent 12 and
            // descent 3, textY = (21 + 12 - 3) / 2 = 15.
            final int textY = (thickness + fontMetrics.getAscent() - fontMetrics.getDescent()) / 2;
            // the level buttons are upright: they are drawn as a row turned by a quarter
            final int from = model.getType() == 1 ? r[0] : getHeight() - r[1];
            // For the level strip, from mirrors the y range inside the rotated frame. With height
            // 300 and r = {40, 90}, from = 210 and to = 260.
            final int to = from + r[1] - r[0];
            if (model.getType() == 2) {
                // Rotating by -90 degrees and then translating by -height maps a row point (u, v)
                // to pixel (v, height - u). The row from..to therefore lands on pixel rows
                // r[0]..r[1].
                g2.rotate(-Math.PI / 2);
                g2.translate(-getHeight(), 0);
            }
            paintButton(g2, from, to, thickness, background, foreground);
            g2.drawString(label, from + (to - from - fontMetrics.stringWidth(label)) / 2, textY);
            if (model.getType() == 2) {
                // The inverse steps, in reverse order, restore the original transform. Without
                // them the rotation would compound with each button.
                g2.translate(getHeight(), 0);
                g2.rotate(Math.PI / 2);
            }
        }
    }

    /**
     * Returns with the foreground color set, so the caller's drawString uses it.
     */
    private static void paintButton(final Graphics2D g2, final int from, final int to, final int thickness, final Color background, final Color foreground) {
        g2.setColor(background);
        g2.fillRect(from, 0, to - from, thickness);
        g2.setColor(Color.gray);
        // Subtracting 1 from width and height keeps the outline inside the filled area, because
        // drawRect covers one extra pixel on the right and bottom edges.
        g2.drawRect(from, 0, to - from - 1, thickness - 1);
        g2.setColor(foreground);
    }
}
