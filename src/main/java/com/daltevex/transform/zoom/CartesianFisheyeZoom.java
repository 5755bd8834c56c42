package com.daltevex.transform.zoom;

public class CartesianFisheyeZoom implements ZoomStrategy {
    private double worldPosition;
    private double worldSize;
    private double zoomFactor;

    @Override
    public double zoom(double w) {
        if (worldSize <= 0.0) {
            return w;
        }


        double[] fisheye = computeBounds(worldPosition, worldSize, zoomFactor);
        return warp(w, false, fisheye[0], fisheye[1], fisheye[2], fisheye[3]);
    }

    /**
     * Computes the clip interval around the position and the interval it is mapped to.
     *
     * @param position   the center of the focus area
     * @param size       the size of the focus area
     * @param fisheye    the zoom factor
     * @return {clipA, clipB, screenA, screenB}
     */
    private static double[] computeBounds(double position, double size, double fisheye) {
        double[] v = new double[4];

        double clipA = position - size / 2.0;
        double clipB = position + size / 2.0;

        double worldA = clipA / (1-size);
        double worldB = size * fisheye;
        
        double translate = worldA * (1.0 - worldB);
        double translateA = translate;
        double translateB = translate + worldB;

        v[0] = clipA;
        v[1] = clipB;
        v[2] = translateA;
        v[3] = translateB;

        return v;
    }

    private double warp(double v, boolean discretize,
                        double clipA,double clipB,double screenA,double screenB) {
        final double factor = (discretize ? 1.0 / zoomFactor : zoomFactor);
        double v2;

        if (v < clipA) {
            v2 = Math.pow(v / clipA, factor);
            v2 = screenA * v2;
        } else if (v > clipB) {
            v2 = Math.pow(1 - (v-clipB) / (1-clipB), factor);
            v2 = 1 - v2;
            v2 = (1 - screenB) * v2 + screenB;
        } else {
            v2 = screenA + (v - clipA) / (clipB - clipA) * (screenB - screenA);
        }

        return v2;
    }

    @Override
    public String toString() {
        return "CartesianFisheyeZoom (position world, size world, zoomfactor): " + worldPosition + ", " + worldSize + ", " + zoomFactor;
    }
}
