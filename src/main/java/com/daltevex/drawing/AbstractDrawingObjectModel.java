/*
 * Base for drawing objects, giving each a default RGB color of (90, 120, 160).
 */
package com.daltevex.drawing;

import java.awt.Color;

public abstract class AbstractDrawingObjectModel implements DrawingObjectModel {
    private Color color = new Color(90, 120, 160);
}
