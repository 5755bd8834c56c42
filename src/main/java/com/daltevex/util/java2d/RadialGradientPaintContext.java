/*
 * Fills device rasters with an elliptical or circular two-color gradient. The constructor derives
 * the ellipse's foci, a color scale and a 256-entry ARGB lookup table from the user-space bounds
 * and the transform. getRaster reuses or grows one raster and passes its int buffer to
 * fillCircular or fillElliptical. These map each pixel back to user space through the inverse
 * matrix and turn its focal distances into a table index with help from sqrtTable. Pixels outside
 * the shape's device bounds get the end color.
 */
package com.daltevex.util.java2d;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.awt.image.SinglePixelPackedSampleModel;
import java.awt.image.WritableRaster;

/**
 * The underlying PaintContext returned from an invocation of 
 * RadialGradientPaint.createContext.  This is an implementation detail
 * used by gradient-based Paints.
 */
class RadialGradientPaintContext implements PaintContext {
    /**
     * Entry i holds sqrt(i/254) for i from 0 to 254, so entry 254 is 1.0. Entry 255 repeats it,
     * giving index 254 a valid idx+1 neighbour when interpolating.
     */
    static final float[] sqrtTable = new float[256];

    static {
        int i;
        for (i = 0; i < 255; i++) {
            sqrtTable[i] = (float) Math.sqrt(i * (1.0f / 254.0f));
        }
        sqrtTable[i] = sqrtTable[i - 1];
    }

    /**
     * 24-bit RGB model without alpha, chosen when both colors are fully opaque.
     */
    static ColorModel directColorModel = new DirectColorModel(24, 
                                                     0xff0000, /* red mask */
                                                     0x00ff00, /* green mask */
                                                     0x0000ff  /* blue mask */);

    Point2D.Float focusStart;
    Point2D.Float focusEnd;
    /**
     * Turns the normalized distance sum into a lookup index. It is multiplied in three steps in
     * the constructor.
     */
    float scale;
    float eccentricity;
    /**
     * Inverse transform in getMatrix order {m00, m10, m01, m11, m02, m12}, used to map device
     * pixels back to user space.
     */
    double[] inverseMatrix;
    int[] colorLookup;
    /**
     * Cached between getRaster calls; dispose clears it.
     */
    WritableRaster raster;
    ColorModel colorModel;
    /**
     * Integer device-space bounds of the transformed box; the fill loops paint end color outside
     * them.
     */
    Rectangle bounds;
    boolean circular = false;
    /**
     * Squared user-space distance that every focal distance is divided by, so sqrtTable can be
     * indexed.
     */
    float maxDistanceSq;


    /**
     * Constructor for PaintContext for RadialGradientPaint.
     */
    public RadialGradientPaintContext(Rectangle2D.Float bounds, 
            Color startColor, Color endColor, AffineTransform xform) throws NoninvertibleTransformException {

        float minorRadius = 0;
        float majorRadius = 0;
        float majorRadiusSq = 0;

        float width = bounds.width;
        float height = bounds.height;
        float ellx = bounds.x;
        float elly = bounds.y;

        // The longer side gives the major radius a; the shorter gives the minor radius b.
        if (width > height) {
            majorRadius = width / 2.0f;
            minorRadius = height / 2.0f;
        } else {
            majorRadius = height / 2.0f;
            minorRadius = width / 2.0f;
        }
        majorRadiusSq = majorRadius * majorRadius;

        // For a 200x100 box: a=100, b=50, e=sqrt(1-2500/10000)=0.866. A circle gives e=0.
        eccentricity = (float) Math.sqrt(1 - (minorRadius * minorRadius) / majorRadiusSq);

        focusStart = new Point2D.Float();
        focusEnd = new Point2D.Float();

        // the two foci of the ellipse lie on its major axis
        if (width > height) {
            // The foci sit at a(1±e) from the left edge: for the 200x100 box, x+186.6 and x+13.4,
            // the centre ±86.6.
            focusStart.x = ellx + majorRadius * (1.0f + eccentricity);
            focusStart.y = elly + minorRadius;

            focusEnd.x = ellx + majorRadius * (1.0f - eccentricity);
            focusEnd.y = elly + minorRadius;
        } else {
            focusStart.x = ellx + minorRadius; 
            focusStart.y = elly + majorRadius * (1.0f + eccentricity);

            focusEnd.x = ellx + minorRadius; 
            focusEnd.y = elly + majorRadius * (1.0f - eccentricity);
        } 

        this.focusStart = focusStart;
        this.focusEnd = focusEnd;
        // 1/(2a), because on the ellipse the two focal distances sum to 2a.
        scale = 1.0f / (2.0f * majorRadius);

        // Exact float equality: only a true square counts as circular. There e=0 and both foci are
        // the centre.
        circular = bounds.width == bounds.height;

        if (circular) {
            // A circle uses a single focal distance, which reaches a at the edge, so the divisor
            // is a rather than 2a.
            scale = 1.0f / majorRadius;
        }

        this.bounds = xform.createTransformedShape(bounds).getBounds();

        inverseMatrix = new double[6];
        AffineTransform inverse;
        // A singular transform throws NoninvertibleTransformException out of the constructor.
        inverse = xform.createInverse();
        inverse.getMatrix(inverseMatrix);

        int rgbStart = startColor.getRGB();
        int rgbEnd = endColor.getRGB();

        // Unpacks the start color's ARGB bytes.
        int a0 = (rgbStart >> 24) & 0xff;
        int r0 = (rgbStart >> 16) & 0xff;
        int g0 = (rgbStart >> 8) & 0xff;
        int b0 = rgbStart & 0xff;

        // Per-channel deltas; negative when the end channel is smaller.
        int da = ((rgbEnd >> 24) & 0xff) - a0;
        int dr = ((rgbEnd >> 16) & 0xff) - r0;
        int dg = ((rgbEnd >> 8) & 0xff) - g0;
        int db = (rgbEnd & 0xff) - b0;

        // The AND of the two alpha bytes is 0xff only when both alphas are 0xff.
        if ((rgbStart & rgbEnd) >>> 24 == 0xff) {
            colorModel = directColorModel;
        } else {
            colorModel = ColorModel.getRGBdefault();        
        }


        //
        // Set up colorLookup
        //


        colorLookup = new int[256];


        int j = 0;
        int rgb = 0;
        
        // Linear blend, with entry 0 the start color and entry 255 the end color. For red 0 to
        // 255, entry 128 gives 0+255*128/255=128. Each channel stays within 0..255, so the shifted
        // bytes never overlap.
        for (int i = 0; i <= 255; i++) {
            float proportion = (float) i / 255.0f;
            colorLookup[i] = (((int) (a0 + da * proportion)) << 24) |   // Alpha
                             (((int) (r0 + dr * proportion)) << 16) |   // Red
                             (((int) (g0 + dg * proportion)) << 8) |    // Green
                             ((int) (b0 + db * proportion));            // Blue
        }


        j = colorLookup.length - 1;
        // Scales to the top table index 255.
        scale *= j;


        Rectangle2D deviceBounds;

        // User-space box enclosing the pixel bounds. maxDistanceSq is the squared distance from
        // focusStart to its top-left corner.
        deviceBounds = inverse.createTransformedShape(xform.createTransformedShape(bounds).getBounds()).getBounds2D();
        maxDistanceSq = (float) focusStart.distanceSq(deviceBounds.getX(), deviceBounds.getY());  

        float radius = (float) Math.sqrt(maxDistanceSq * 1.0f);


        // Cancels the division by this radius in the fill loops. For a 100x100 circle (a=50) with
        // an identity transform, a pixel 25 units from the centre gives r=25/radius and
        // colorPos=255*25/50=127.5, index 127.
        scale *= radius;
    }
    

    /**
     * Release the resources allocated for the operation.
     */
    @Override
    public void dispose() {
        // The next getRaster call allocates a fresh raster.
        raster = null;
    }


    /**
     * Return the ColorModel of the output. 
     */
    @Override
    public ColorModel getColorModel() {
        return colorModel;
    }


    /** 
     * Return a Raster containing the colors generated for the graphics
     * operation.
     */
    @Override
    public Raster getRaster(int x, int y, int w, int h) {
        // Reallocates only when the cached raster is smaller than the request. A larger raster is
        // reused as is, so it may exceed w by h.
        if (raster == null || 
                raster.getWidth() < w || 
                raster.getHeight() < h) {
            raster = getColorModel().createCompatibleWritableRaster(w, h);
        } 

        WritableRaster raster = this.raster;


        // The casts rely on the int-packed single-pixel rasters these DirectColorModels create.
        DataBufferInt rasterDB = (DataBufferInt) raster.getDataBuffer();
        int scanlineStride = ((SinglePixelPackedSampleModel) raster.getSampleModel()).getScanlineStride();
        int yoff = rasterDB.getOffset();
        int off;


        int[] data = rasterDB.getBankData()[0];


        off = yoff;
        // Ints to skip after the w pixels of each row when the raster is wider than w.
        int adjust = scanlineStride - w;


        if (!circular) {
            fillElliptical(data, off, adjust, x, y, w, h);
        } else {
            fillCircular(data, off, adjust, x, y, w, h);
        }

        return raster;
    }


    /*
     * Elliptical case.
     */
    void fillElliptical(int[] data, int off, int adjust, int x, int y, int w, int h) {
        // Elliptical fill: each pixel's index comes from the sum of its distances to both foci,
        // taken relative to the focal sum at the centre.
        int rgb = 0;
        int b;
        int ds;
        int color;
        int j = 0;
        int yoff = off;
        int loff = off;
        int stop = off + w;
        int end;
        int colorIdx = 0;
        int idx = 0;
        
        float dfx;
        float dfy;
        float dex;
        float dey;
        float distSq;
        float endDistSq;
        float dist;
        float dx = 0;
        float dy = 0;
        float edx = 0;
        float edy = 0;
        float colorPos = 0;
        float matrix0 = (float) inverseMatrix[0];
        float matrix1 = (float) inverseMatrix[1];
        float matrix2 = (float) inverseMatrix[2];
        float matrix3 = (float) inverseMatrix[3];
        float matrix4 = (float) inverseMatrix[4];
        float matrix5 = (float) inverseMatrix[5];
        float distNorm = 0;
        float dfxorig = 0;
        float dfyorig = 0;
        float dexorig = 0;
        float deyorig = 0;
        // The centre's focal sum maps to 255*e and the edge to 255; sub and add stretch that span
        // to 0..255.
        float sub = 1 - eccentricity;
        float factor = colorLookup.length-1;
        float add = eccentricity * factor;
        float tmpx = 0;
        float tmpy = 0;
        float rx = 0;
        float ry = 0;
        float s = 0;
        float ex = 0;
        float ey = 0;
        int y0 = 0;
        int until = 0;
        float index0 = 0;
        float index1 = 0;
        float r;
        float f;


        int upto = bounds.y + bounds.height;
        int right = bounds.x + bounds.width;
        int yorigin = 0;
        int xorigin = 0;


        for (j = 0; j < h; j++) {
            // end of the current row (without the scanline padding)
            stop = off + w;

            // Rows outside the bounds, or tiles lying wholly left or right of them, get the end
            // color. The test uses ">", so the row at exactly upto is still treated as interior.
            if (j + y < bounds.y || j + y > upto || x + w < bounds.x || x > right) {
                color = colorLookup[(int) factor];


                while (off < stop) {
                    data[off++] = color;
                }

                off += adjust;

                continue;
            }

            // Do the interior

            loff = off;
            color = colorLookup[(int) factor];
            // Columns before bounds.x; when the tile starts inside the bounds, until is at or
            // before off and none are filled.
            until = off + bounds.x - x;
            end = until + bounds.width;

            // Caps the gradient run at the row's last requested pixel.
            if (end > stop) {
                end = stop;
            }

            while (off < until) data[off++] = color;

            yorigin = j + y;
            // Device x of the first gradient pixel in this row.
            xorigin = off - loff + x;

            // Maps that pixel to user space with the inverse matrix.
            tmpx = matrix0 * xorigin + matrix2 * yorigin + matrix4;
            tmpy = matrix1 * xorigin + matrix3 * yorigin + matrix5;

            dfxorig = focusStart.x - tmpx;
            dfyorig = focusStart.y - tmpy;
            dexorig = focusEnd.x - tmpx;
            deyorig = focusEnd.y - tmpy;
            dfx = dfxorig;
            dfy = dfyorig;
            dex = dexorig;
            dey = deyorig;


            while (off < end) {
                // Optimized inner loop (compute sqrt instead of inverse trig)
                distSq = (dfx * dfx + dfy * dfy) / maxDistanceSq;
                endDistSq = (dex * dex + dey * dey) / maxDistanceSq;

                if (distSq < (1.0f / 254.0f)) {
                    // small values are computed directly instead of
                    // interpolating the square root table
                    r = (float) Math.sqrt(distSq);
                } else {
                    // For example, distSq=0.5 gives index0=127, f=0 and
                    // r=sqrtTable[127]=sqrt(0.5).
                    index0 = distSq / (1.0f / 254.0f);
                    idx = (int) index0;
                    f = index0 - idx;
                    r = (1.0f - f) * sqrtTable[idx] + f * sqrtTable[idx + 1];
                }

                if (endDistSq < (1.0f / 254.0f)) {
                    s = (float) Math.sqrt(endDistSq);
                } else {
                    index1 = endDistSq / (1.0f / 254.0f);
                    idx = (int) index1;
                    f = index1 - idx;
                    s = (1.0f - f) * sqrtTable[idx] + f * sqrtTable[idx + 1];
                }

                // On the ellipse, d1+d2=2a, so scale*(r+s)=255 and colorPos=(255-255e)/(1-e)=255.
                // At the centre d1+d2=2ae, giving 0.
                colorPos = (scale * (r + s) - add) / sub;

                // Clamps to 0..255; pixels past the edge get the end color.
                if (colorPos > factor) {
                    idx = (int) factor;
                } else if (colorPos < 0) {
                    idx = 0;
                } else {
                    idx = (int) colorPos;
                }

                data[off++] = colorLookup[idx];

                // One device pixel to the right moves the user point by (m00, m10), so the
                // focus-minus-point offsets shrink by that amount.
                dfx -= matrix0;
                dex -= matrix0;
                dfy -= matrix1;
                dey -= matrix1;
            }

            // End color for the rest of the row after the gradient run.
            color = colorLookup[(int) factor];

            while (off < stop) {
                data[off++] = color;
            }
            off += adjust;

            continue;
        }
    }
    
    /*
     * Circular case.
     */
    void fillCircular(int[] data, int off, int adjust, int x, int y, int w, int h) {
        // Circular fill: the same row layout as fillElliptical, but the index uses the distance to
        // one focus, the centre.
        int j = 0;
        int yoff = off;
        int loff = off;
        int stop = off + w;
        int end;
        int colorIdx = 0;
        int idx = 0;
        int color;
        int until = 0;
        
        float dfx;
        float dfy;
        float distSq;
        float dist;
        float dx = 0;
        float dy = 0;
        float dx0Orig = 0;
        float dy0Orig = 0;
        float colorPos = 0;
        float matrix0 = (float) inverseMatrix[0];
        float matrix1 = (float) inverseMatrix[1];
        float matrix2 = (float) inverseMatrix[2];
        float matrix3 = (float) inverseMatrix[3];
        float matrix4 = (float) inverseMatrix[4];
        float matrix5 = (float) inverseMatrix[5];
        float distNorm = 0;
        float factor = colorLookup.length-1;
        float tmpx = 0;
        float tmpy = 0;
        float index0 = 0;
        float r;
        float f;
        int upto = bounds.y + bounds.height;
        int right = bounds.x + bounds.width;
        int yorigin = 0;
        int xorigin = 0;


        for (j = 0; j < h; j++) {
            // end of the current row (without the scanline padding)
            stop = off + w;

            // The same out-of-bounds row test as fillElliptical, including the row at upto.
            if (j + y < bounds.y || j + y > upto || x + w < bounds.x || x > right) {
                color = colorLookup[(int) factor];


                while (off < stop) {
                    data[off++] = color;
                }

                off += adjust;

                continue;
            }

            // Do the interior

            loff = off;
            color = colorLookup[(int) factor];
            // Columns before bounds.x get the end color; none when the tile starts inside the
            // bounds.
            until = off + bounds.x - x;
            end = until + bounds.width;

            if (end > stop) {
                end = stop;
            }

            while (off < until) data[off++] = color;

            yorigin = j + y;
            xorigin = off - loff + x;

            tmpx = matrix0 * xorigin + matrix2 * yorigin + matrix4;
            tmpy = matrix1 * xorigin + matrix3 * yorigin + matrix5;

            // Offset from the centre to the first gradient pixel in user space.
            dx0Orig = focusStart.x - tmpx;
            dy0Orig = focusStart.y - tmpy;
            dx = dx0Orig;
            dy = dy0Orig;


            while (off < end) {
                // Optimized inner loop  (compute sqrt instead of inverse trig)
                distSq = (dx * dx + dy * dy) / maxDistanceSq;
                if (distSq < (1 / 254.0f)) {
                    // small values are computed directly instead of interpolating the square root table
                    r = (float) Math.sqrt(distSq);
                }
                else {
                    index0 = distSq/(1/254.0f);
                    idx = (int)index0;
                    f = index0 - idx;
                    r = (1-f)*sqrtTable[idx]+f*sqrtTable[idx+1];
                }
                // Equals 255*distance/a, so the edge of the circle maps to 255.
                colorPos = scale*r;
                if (colorPos > factor) {
                    idx = (int) factor;
                } else if (colorPos < 0) {
                    idx = 0;
                } else {
                    idx = (int) colorPos;
                }
                data[off++] = colorLookup[idx];

                // Steps the offset one device pixel to the right.
                dx -= matrix0;
                dy -= matrix1;
            }
            color = colorLookup[(int) factor];

            while (off < stop) {
                data[off++] = color;
            }


            // Skips the raster's row padding.
            off += adjust;


            continue;
        }
    }


}
