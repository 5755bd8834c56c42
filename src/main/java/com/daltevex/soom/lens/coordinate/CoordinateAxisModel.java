package com.daltevex.soom.lens.coordinate;

import com.daltevex.soom.lens.zoom.ZoomStrategy;

/**
 * Model for a single axis of a coordinate system that maps a screen coordinate to a world coordinate.
 */
public interface CoordinateAxisModel {

    public void setScreenSize(int screenSize);

    public void setInverted(boolean b);

    public boolean isInverted();

    public ZoomStrategy getZoomStrategy();

    public void setWorldBounds(double min, double max);

    public void setWorldMin(double min);

    public void setWorldMax(double max);

    public double getWorldMin();

    public double getWorldMax();

    /**
     * Converts a screen coordinate to a world coordinate position.
     *
     * @param screen a screen coordinate
     * @return a world coordinate
     */
    public double screenToWorld(int screen);

    /**
     * Converts a world coordinate to a screen coordinate position.
     *
     * @param world a world coordinate
     * @return a screen coordinate
     */
    public int worldToScreen(double world);

    public double normalizedToWorld(double normalized);


    /**
     * A coordinate in unit space to a screen coordinate.
     *
     * @param unit coordinate in unit space, i.e. range <code>[0..1]</code>.
     * @return the screen coordinate
     */
    public int unitToScreen(double unit);
}
