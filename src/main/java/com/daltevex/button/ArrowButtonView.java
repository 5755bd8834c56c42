/*
 * Draws a beveled button with a filled triangular arrow, sized and colored from a properties
 * model. The constructor reads the colors first, then registers three helper listeners: one
 * holding the properties model and this view, one holding this view for component events, and one
 * holding the model and this view for mouse events. paint uses the width and height cached by
 * updateSize, and the pressed flag chooses between a raised and a sunken look.
 */
package com.daltevex.button;

import com.daltevex.color.ColorModel;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.awt.DrawingTools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;

public class ArrowButtonView extends ButtonView {

    /**
     * An arrow pointing left (direction 1) or right (direction 2) that presses <code>model</code>.
     */
    public ArrowButtonView(ButtonModel model, int direction, int minWidth, int minHeight, PropertiesModel properties) {
        this.direction = direction;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        // Colors are read before any listener is attached, so the first paint already has them.
        applyProperties(properties);
        final ArrowButtonViewPropertiesListener propertiesListener = new ArrowButtonViewPropertiesListener();
        propertiesListener.model = properties;
        propertiesListener.view = this;
        properties.addPropertiesListener(propertiesListener);
        final ArrowButtonViewResizeListener resizeListener = new ArrowButtonViewResizeListener();
        resizeListener.view = this;
        addComponentListener(resizeListener);
        final ArrowButtonViewPressListener pressListener = new ArrowButtonViewPressListener();
        pressListener.model = model;
        pressListener.view = this;
        addMouseListener(pressListener);
    }

    @Override
    public void paint(Graphics g) {
        final int offsetX;
        final int offsetY;
        final boolean raised;
        // Pressing sinks the bevel and shifts the arrow one pixel right and down; for example, a
        // left arrow on a 20x16 button moves from (15,3),(4,8),(15,11) to (16,4),(5,9),(16,12).
        if (pressed) {
            offsetX = 1;
            offsetY = 1;
            raised = false;
        } else {
            offsetX = 0;
            offsetY = 0;
            raised = true;
        }

        DrawingTools.drawRaisedBevel(0, 0, width, height, raised, g, backgroundColor);
        g.setColor(arrowColor);
        final Polygon arrow = new Polygon();
        // Any direction other than 1 or 2 adds no points, so only the bevel is drawn.
        switch (direction) {
            // arrow pointing left
            case 1:
                arrow.addPoint(width - 5 + offsetX, 3 + offsetY);
                arrow.addPoint(4 + offsetX, height / 2 + offsetY);
                arrow.addPoint(width - 5 + offsetX, height - 5 + offsetY);
                break;
            // arrow pointing right
            case 2:
                arrow.addPoint(4 + offsetX, 3 + offsetY);
                arrow.addPoint(width - 5 + offsetX, height / 2 + offsetY);
                arrow.addPoint(4 + offsetX, height - 5 + offsetY);
                break;
        }
        g.fillPolygon(arrow);
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(minWidth, minHeight);
    }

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
    final void applyProperties(PropertiesModel properties) {
        // getClass() returns the runtime class, so a subclass looks up its own backgroundColor and
        // arrowColor keys.
        backgroundColor = ((ColorModel) properties.getProperty(getClass(), "backgroundColor")).getColor();
        setBackground(backgroundColor);
        arrowColor = ((ColorModel) properties.getProperty(getClass(), "arrowColor")).getColor();
    }

    /**
     * Both stay 0 until updateSize runs, and paint draws with these cached values rather than the
     * live size.
     */
    private int width;
    private int height;
    private int minWidth;
    private int minHeight;

    boolean pressed;
    private int direction;
    private Color backgroundColor;
    private Color arrowColor;

}
