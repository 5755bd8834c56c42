package com.daltevex.util.java2d;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * The RadialGradientPaint provides a way to fill a Shape with an elliptical color gradient pattern.
 */
public class RadialGradientPaint implements Paint {
    Color startColor;
    Color endColor;
    Rectangle2D.Float bounds;
    int transparency;

    /**
     * Constructs a RadialGradientPaint for the specified bounds and colors.  
     */
    public RadialGradientPaint(Rectangle2D bounds, Color startColor, Color endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.bounds = new Rectangle2D.Float();
        this.bounds.setRect((float) bounds.getX(), 
                      (float) bounds.getY(), 
                      (float) bounds.getWidth(), 
                      (float) bounds.getHeight());
                      
        transparency = ((startColor.getAlpha() & endColor.getAlpha()) == 0xff) ?
            OPAQUE : TRANSLUCENT;
    }

    /**
     * Creates and returns a PaintContext used to generate a radial color 
     * gradient for this RadialGradientPaint.  
     * See the specification of the interface java.awt.Paint 
     * for information on implementation.
     *
     * @see         java.awt.Paint#createContext(java.awt.image.ColorModel,
     *                    java.awt.Rectangle, java.awt.geom.Rectangle2D, 
     *                    AffineTransform, java.awt.RenderingHints)
     */
    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, 
                        Rectangle2D userBounds, AffineTransform xform, 
                        RenderingHints hints) {
        try {
            return new RadialGradientPaintContext(bounds, startColor, endColor, xform);
        } catch (NoninvertibleTransformException e) {
            throw new IllegalArgumentException("transform should be invertible");
        }
    }

    /**
     * Returns the transparency mode for this Paint.
     */
    @Override
    public int getTransparency() {
        return transparency;
    }

}
