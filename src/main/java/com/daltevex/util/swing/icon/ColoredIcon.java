/*
 * Paints a swatch filled with a Paint inside a fixed-size icon box, using one of six outlines
 * chosen by an integer code: 0 rectangle, 1 oval, 2 diamond, 3 left half of the diamond, 4 right
 * half of the diamond, 5 a diamond split into two differently colored halves. The shape has its
 * own box, placed at an offset inside the icon, so the size reported to Swing and the painted area
 * can differ. The shorter constructors all chain to the full one with shape 0 and no second color.
 * paintIcon fills the shape first and then, when a border color is given, outlines the same shape
 * over the fill.
 */
package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;

import javax.swing.Icon;

/**
 * Icon which displays a color.
 *
 */
public class ColoredIcon implements Icon {

    /**
     * Fill for every shape; for shape 5 it covers only the left half.
     */
    private Paint paint;
    /**
     * Read only by shape 5, which fills the right half with it.
     */
    private Color secondColor;
    /**
     * When null, no outline is drawn for any shape.
     */
    private Color borderColor;

    /**
     * Reported icon size; nothing in paintIcon keeps the shape inside it, so offset plus shape
     * size may exceed it.
     */
    private int iconWidth;
    private int iconHeight;

    /**
     * Shape box relative to the (x, y) passed to paintIcon.
     */
    private int offsetX;
    private int offsetY;
    private int shapeWidth;
    private int shapeHeight;

    /**
     * Shape code from 0 to 5; any other value paints nothing, neither fill nor outline.
     */
    private int shape;

    /**
     * Constructs a color icon of the specified width and height, that displays the specified color and border.
     *
     * @param color  color to be displayed
     * @param border color of the border around the color, ignored when null
     * @param width  width of the icon
     * @param height height of the icon
     */
    public ColoredIcon(Color color, Color border, int width, int height) {
        // The shape box equals the icon box, so the rectangle covers the whole icon.
        this(color, border, width, height, 0, 0, width, height);
    }

    public ColoredIcon(Paint paint, int width, int height, int offsetX, int offsetY, int shapeWidth, int shapeHeight) {
        // No second color and no border, with the rectangle shape.
        this(paint, null, null, width, height, offsetX, offsetY, shapeWidth, shapeHeight, 0);
    }

    public ColoredIcon(Color color, Color border, int width, int height, int offsetX, int offsetY, int shapeWidth, int shapeHeight) {
        this(color, null, border, width, height, offsetX, offsetY, shapeWidth, shapeHeight, 0);
    }

    public ColoredIcon(Paint paint, Color color2, Color border, int width, int height, int offsetX, int offsetY, int shapeWidth, int shapeHeight, int shape) {
        this.paint = paint;
        this.secondColor = color2;
        this.borderColor = border;
        this.iconWidth = width;
        this.iconHeight = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shapeWidth = shapeWidth;
        this.shapeHeight = shapeHeight;
        this.shape = shape;
    }

    /**
     * Needs a Graphics2D because the paint is set through a cast; the fill uses the paint, while
     * the outline uses the border color.
     */
    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        ((Graphics2D)graphics).setPaint(paint);
        switch (shape) {
            case 0:
                graphics.fillRect(x + offsetX, y + offsetY, shapeWidth, shapeHeight);
                break;
            case 1:
                graphics.fillOval(x + offsetX, y + offsetY, shapeWidth, shapeHeight);
                break;
            case 2: {
                Polygon polygon = new Polygon();
                // Diamond corners run top-center, right-middle, bottom-center, left-middle; the
                // halves use integer division, so offset 2 and shape size 11 painted at (0,0) give
                // (7,2), (13,7), (7,13), (2,7).
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                polygon.addPoint(x + offsetX + shapeWidth, y + offsetY + shapeHeight / 2);
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                polygon.addPoint(x + offsetX, y + offsetY + shapeHeight / 2);
                graphics.fillPolygon(polygon);
                break;
            }
            case 3: {
                Polygon polygon = new Polygon();
                // Left half only: top-center, bottom-center, left-middle, closed back to the apex.
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                polygon.addPoint(x + offsetX, y + offsetY + shapeHeight / 2);
                graphics.fillPolygon(polygon);
                break;
            }
            case 4: {
                Polygon polygon = new Polygon();
                // Right half only: top-center, right-middle, bottom-center.
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                polygon.addPoint(x + offsetX + shapeWidth, y + offsetY + shapeHeight / 2);
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                graphics.fillPolygon(polygon);
                break;
            }
            case 5: {
                Polygon polygon = new Polygon();
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                polygon.addPoint(x + offsetX, y + offsetY + shapeHeight / 2);
                graphics.fillPolygon(polygon);
                // The left half is already filled with the paint, so the color switches for the
                // right half only.
                graphics.setColor(secondColor);
                polygon = new Polygon();
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                polygon.addPoint(x + offsetX + shapeWidth, y + offsetY + shapeHeight / 2);
                polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                graphics.fillPolygon(polygon);
                break;
            }
        }

        if (borderColor != null) {
            graphics.setColor(borderColor);
            switch (shape) {
                case 0:
                    // drawRect and drawOval cover one pixel more than the given size, so the
                    // outline reaches one pixel past the right and bottom edges of the fill.
                    graphics.drawRect(x + offsetX, y + offsetY, shapeWidth, shapeHeight);
                    break;
                case 1:
                    graphics.drawOval(x + offsetX, y + offsetY, shapeWidth, shapeHeight);
                    break;
                case 2: {
                    Polygon polygon = new Polygon();
                    polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                    polygon.addPoint(x + offsetX + shapeWidth, y + offsetY + shapeHeight / 2);
                    polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                    polygon.addPoint(x + offsetX, y + offsetY + shapeHeight / 2);
                    graphics.drawPolygon(polygon);
                    break;
                }
                case 3: {
                    Polygon polygon = new Polygon();
                    polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                    polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                    polygon.addPoint(x + offsetX, y + offsetY + shapeHeight / 2);
                    graphics.drawPolygon(polygon);
                    break;
                }
                case 4: {
                    Polygon polygon = new Polygon();
                    polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                    polygon.addPoint(x + offsetX + shapeWidth, y + offsetY + shapeHeight / 2);
                    polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                    graphics.drawPolygon(polygon);
                    break;
                }
                case 5: {
                    // Shape 5 is outlined as the full diamond, so the border encloses both halves
                    // with no line between them.
                    Polygon polygon = new Polygon();
                    polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
                    polygon.addPoint(x + offsetX + shapeWidth, y + offsetY + shapeHeight / 2);
                    polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
                    polygon.addPoint(x + offsetX, y + offsetY + shapeHeight / 2);
                    graphics.drawPolygon(polygon);
                    break;
                }
            }
        }
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }
}
