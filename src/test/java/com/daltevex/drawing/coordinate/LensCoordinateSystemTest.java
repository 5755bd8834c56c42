/*
 * Checks that a bifocal lens zoom set on a 101-by-101 pixel coordinate system over the unit square
 * stretches the x values inside its band, squeezes those outside it, and that pixelToX maps a
 * pixel back to the x it came from.
 */
package com.daltevex.drawing.coordinate;

import static org.junit.Assert.assertEquals;

import com.daltevex.drawing.zoom.BifocalLensZoom;

import org.junit.Test;

public class LensCoordinateSystemTest {

    @Test
    public void lensMagnifiesItsBandAndMapsBack() {
        SimpleCoordinateSystemModel cs = new SimpleCoordinateSystemModel(101, 101, 0.0, 1.0, 0.0, 1.0);
        BifocalLensZoom zoom = new BifocalLensZoom();
        zoom.setZoomFactor(1.0);
        zoom.setWidth(0.2);
        zoom.setZoomFactorX(2.0);
        cs.setZoomStrategy(zoom);
        // the band 0.4..0.6 is drawn twice as wide, over 0.3..0.7
        assertEquals(30, cs.xToPixel(0.4));
        assertEquals(70, cs.xToPixel(0.6));
        // The span 0..0.4 outside the band is squeezed into pixels 0..30, so 0.2, halfway along
        // it, lands at 15.
        assertEquals(15, cs.xToPixel(0.2));
        // 0.45 lies inside the band, between 0.4 at pixel 30 and 0.6 at pixel 70, so the round
        // trip must return it almost exactly.
        assertEquals(0.45, cs.pixelToX(cs.xToPixel(0.45)), 1e-9);
        // y is not magnified and runs upwards
        assertEquals(100, cs.yToPixel(0.0));
    }
}
