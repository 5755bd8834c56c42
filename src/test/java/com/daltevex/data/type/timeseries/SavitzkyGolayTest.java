package com.daltevex.data.type.timeseries;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SavitzkyGolayTest {

    @Test
    public void quadraticFiveTapCoefficients() {
        float[] c = new float[6];
        SavitzkyGolay.computeCoefficients(c, 5, 2, 2, 0, 2);
        // wrap-around order: c[1] centre, c[2..3] to the left, c[4..5] to the right
        assertEquals(17f / 35f, c[1], 1e-5);
        assertEquals(12f / 35f, c[2], 1e-5);
        assertEquals(-3f / 35f, c[3], 1e-5);
        assertEquals(-3f / 35f, c[4], 1e-5);
        assertEquals(12f / 35f, c[5], 1e-5);
    }
}
