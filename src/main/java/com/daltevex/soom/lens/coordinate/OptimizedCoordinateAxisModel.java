/*
 * Maps one axis between screen pixels and world coordinates using its own fields, with each
 * direction done in a single method instead of a chain of steps. The constructors and bound
 * setters keep worldRange equal to worldMax minus worldMin, and the conversions read that cached
 * span. Setters notify listeners only on a real change, except setInverted, which always notifies.
 */
package com.daltevex.soom.lens.coordinate;

import com.daltevex.soom.lens.zoom.ZoomStrategy;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OptimizedCoordinateAxisModel implements CoordinateAxisModel {
    private int screenSize;

    private double worldMax;
    private double worldMin;
    /**
     * Cached span of the bounds; any code that changes either bound must recompute it, or the
     * conversions use a stale span.
     */
    private double worldRange;

    private ZoomStrategy zoomStrategy = null;

    private boolean reversed = false;
    private boolean inverted = false;

    private final List listeners = new CopyOnWriteArrayList();

    private OptimizedCoordinateAxisModel() {
    }

    public OptimizedCoordinateAxisModel(int screenSize, double worldMin, double worldMax) {
        this();
        this.screenSize = screenSize;
        this.worldMax = worldMax;
        this.worldMin = worldMin;
        this.worldRange = worldMax - worldMin;
    }

    public OptimizedCoordinateAxisModel(double worldMin, double worldMax) {
        // Screen size starts at 0, so until setScreenSize runs, the divisor screenSize - 1 is -1
        // and the conversions yield negative or zero pixels.
        this(0, worldMin, worldMax);
    }

    public void setInverted(boolean b) {
        this.inverted = b;

        fireEvent(new CoordinateAxisEvent(this, this, CoordinateAxisEvent.Type.World));
    }

    public boolean isInverted() {
        return inverted;
    }

    public ZoomStrategy getZoomStrategy() {
        return zoomStrategy;
    }

    public int getScreenSize() {
        return screenSize;
    }

    public double getWorldMin() {
        return worldMin;
    }

    public double getWorldMax() {
        return worldMax;
    }

    public void setScreenSize(int size) {
        if (screenSize != size) {
            screenSize = size;
            fireEvent(new CoordinateAxisEvent(this, this, CoordinateAxisEvent.Type.Screen));
        }
    }

    public void setWorldBounds(double min, double max) {
        // A NaN bound never compares equal, so passing NaN notifies on every call.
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
            // The range is taken against the current minimum: with worldMin 10, setWorldMax(30)
            // gives 20, and a maximum below the minimum gives a negative range that flips the
            // mapping.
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
     * Converts a screen coordinate to a world coordinate position.
     *
     * @param screen a screen coordinate
     * @return a world coordinate
     */
    public final double screenToWorld(int screen) {
        // With screen size 101, world 10..30 and screen 25, d is 0.25 and the result is 0.25 * 20
        // + 10 = 15; reversed and inverted each mirror d, so with both set they cancel.
        double d = screen / (double) (screenSize - 1);
        if (reversed) {
            d = 1 - d;
        }
        if (inverted) {
            d = 1 - d;
        }
        if (zoomStrategy != null) {
            d = zoomStrategy.unzoom(d);
        }
        return d * worldRange + worldMin;
    }


    /**
     * Converts a world coordinate to a screen coordinate position.
     *
     * @param world a world coordinate
     * @return a screen coordinate
     */
    public final int worldToScreen(double world) {
        // Runs the screenToWorld steps in reverse: world 15 on that axis gives 0.25 and pixel 25.
        // A zero range divides by zero, and the int cast then maps NaN to 0 and positive infinity
        // to Integer.MAX_VALUE.
        double d = (world - worldMin) / worldRange;
        if (zoomStrategy != null) {
            d = zoomStrategy.zoom(d);
        }
        if (inverted) {
            d = 1 - d;
        }            
        if (reversed) {
            d = 1 - d;
        }
        return (int) (d * (screenSize - 1));
    }

    public final double normalizedToWorld(double normalized) {
        return normalized * worldRange + worldMin;
    }



    public int unitToScreen(double unit) {
        // Honours only the reversed flag; no inversion or zoom is applied here.
        if (reversed) {
            unit = 1 - unit;
        }

        return (int) (unit * (getScreenSize() - 1));
    }

    public void removeListener(CoordinateAxisListener parent) {
        listeners.remove(parent);
    }

    void fireEvent(CoordinateAxisEvent evt) {
        // Iterates a snapshot, so a listener that removes itself mid-dispatch leaves the loop
        // intact; an exception from a listener stops delivery to the rest.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            CoordinateAxisListener coordinateAxisListener = (CoordinateAxisListener) iterator.next();
            coordinateAxisListener.coordinateAxisChanged(evt);
        }
    }

    public String toString() {
        return getClass().getName() + " [screenSize=" + getScreenSize() + ", worldMin=" + getWorldMin() + ", worldMax=" + getWorldMax() + "]";
    }

    private class WeakCoordinateAxisListener implements CoordinateAxisListener {
        private WeakReference listenerRef;
        OptimizedCoordinateAxisModel model;

        public void coordinateAxisChanged(CoordinateAxisEvent evt) {
            final CoordinateAxisListener listener = (CoordinateAxisListener) listenerRef.get();
            if (listener != null) {
                listener.coordinateAxisChanged(evt);
            } else {
                model.removeListener(this);
            }
        }
    }
}
