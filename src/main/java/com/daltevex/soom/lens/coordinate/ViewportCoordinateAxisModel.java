package com.daltevex.soom.lens.coordinate;

/**
 * Model for a single axis of a coordinate system that maps a screen coordinate to a world coordinate.
 */
public class ViewportCoordinateAxisModel extends AbstractCoordinateAxisModel {
    private int screenSize;

    private double worldMax;
    private double worldMin;
    private double worldRange;

    private double viewportScale = 1.0;
    private double viewportOffset;


    /**
     * Returns the screen size for which this model is configured.
     * 
     * @return the screen size
     */
    public int getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(int size) {
        if (screenSize != size) {
            screenSize = size;
            fireEvent(new CoordinateAxisEvent(this, this, CoordinateAxisEvent.Type.Screen));
        }
    }

    public void setWorldBounds(double min, double max) {
        if (worldMax != max || worldMin != min) {
            worldMin = min;
            worldMax = max;
            worldRange = worldMax - worldMin;
            fireEvent(new CoordinateAxisEvent(this, this, CoordinateAxisEvent.Type.World));
        }
    }

    public void setWorldMax(double worldMax1) {
        if (worldMax != worldMax1) {
            worldMax = worldMax1;
            worldRange = worldMax1 - worldMin;
            fireEvent(new CoordinateAxisEvent(this, this, CoordinateAxisEvent.Type.World));
        }
    }

    public void setWorldMin(double worldMin1) {
        if (worldMin != worldMin1) {
            worldMin = worldMin1;
            worldRange = worldMax - worldMin1;
            fireEvent(new CoordinateAxisEvent(this, this, CoordinateAxisEvent.Type.World));
        }
    }

    /**
     * Returns the world coordinate.
     *
     * @return a world coordinate
     */
    public double getWorldMin() {
        return worldMin;
    }

    /**
     * Returns the world coordinate.
     *
     * @return a world coordinate.
     */
    public double getWorldMax() {
        return worldMax;
    }

    /**
     * Returns difference between minimum and maximum world coordinates.
     *
     * @return the distance between min and max world coordinate
     */
    public double getWorldRange() {
        return worldRange;
    }

    /**
     * The scaling factor that is applied from the zoomed unit space to the viewport
     *
     * @return scaling factor, default 1
     */
    public double getViewportScale() {
        return viewportScale;
    }

    public double getViewportOffset() {
        return viewportOffset;
    }
}
