/*
 * Maps one axis between screen pixels and world coordinates, taking the world window from an
 * MBoundedRangeModel: the window runs from value to value plus extent, inside the model's minimum
 * and maximum. Getters and conversions read the range model on every call, so no span is cached.
 * The bound setters only forward to the range model, passing this as the source, while
 * rangeListener turns a range change into a World event.
 */
package com.daltevex.soom.lens.coordinate;

import com.daltevex.soom.lens.zoom.ZoomStrategy;
import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;
import com.daltevex.util.range.MBoundedRangeModel;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OptimizedRangeCoordinateAxisModel implements CoordinateAxisModel {
    private int screenSize;

    private MBoundedRangeModel rangeModel;
    private ZoomStrategy zoomStrategy = null;

    private boolean reversed = false;
    private boolean inverted = false;

    private final List listeners = new CopyOnWriteArrayList();

    private final MBoundedRangeListener rangeListener = new MBoundedRangeListener() {
        public void onRangeChanged(MBoundedRangeEvent evt) {
            fireEvent(new CoordinateAxisEvent(getModel(), getModel(), CoordinateAxisEvent.Type.World));
        }
    };

    /**
     * Lets the anonymous listener pass the enclosing model, since this inside it names the
     * listener object.
     */
    final OptimizedRangeCoordinateAxisModel getModel() {
        return this;
    }

    private OptimizedRangeCoordinateAxisModel() {
    }

    public void setInverted(boolean b) {
        this.inverted = b;

        // Fires on every call, even when nothing changed.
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
        // when inverted, the range is mirrored within its bounds
        if (inverted) {
            // Mirrors the window inside the bounds: bounds 0..100, value 20 and extent 30 (window
            // 20..50) give a minimum of 0 + (100 - 50) = 50.
            return rangeModel.getMinimum() + (rangeModel.getMaximum() - (rangeModel.getValue() + rangeModel.getExtent())) ;
        } else {
            return rangeModel.getValue();
        }
    }

    public double getWorldMax() {
        if (inverted) {
            // For the example above this gives 0 + (100 - 20) = 80, so the inverted window is
            // 50..80 and is still 30 wide.
            return rangeModel.getMinimum() + (rangeModel.getMaximum() - rangeModel.getValue()) ;
        } else {
            return rangeModel.getValue() + rangeModel.getExtent();
        }
    }

    public double getWorldRange() {
        return rangeModel.getExtent();
    }

    public void setScreenSize(int size) {
        if (screenSize != size) {
            screenSize = size;
            fireEvent(new CoordinateAxisEvent(this, this, CoordinateAxisEvent.Type.Screen));
        }
    }

    public void setWorldBounds(double min, double max) {
        // Sets value and length in one call, so bounds 20..50 become value 20 and extent 30.
        rangeModel.setValueAndExtent(this, min, max - min);
    }

    public void setWorldMax(double worldMax1) {
        // Only the extent is set: with value 20, setWorldMax(60) sets the extent to 40.
        rangeModel.setExtent(this, worldMax1 - rangeModel.getValue());
    }

    public void setWorldMin(double worldMin1) {
        // No new extent is passed, so if the range model keeps its extent, the maximum moves along
        // with the value.
        rangeModel.setValue(this, worldMin1);
    }


    /**
     * Converts a screen coordinate to a world coordinate position.
     *
     * @param screen a screen coordinate
     * @return a world coordinate
     */
    public final double screenToWorld(int screen) {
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
        // The minimum and range come fresh from the range model; with inversion on, d is flipped
        // here on top of the window mirroring done by getWorldMin.
        return d * getWorldRange() + getWorldMin();
    }


    /**
     * Converts a world coordinate to a screen coordinate position.
     *
     * @param world a world coordinate
     * @return a screen coordinate
     */
    public final int worldToScreen(double world) {
        // Reverse of screenToWorld; a zero extent divides by zero, and the int cast turns NaN into
        // 0.
        double d = (world - getWorldMin()) / getWorldRange();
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
        return normalized * getWorldRange() + getWorldMin();
    }



    /**
     * Honours only the reversed flag, not inversion or zoom.
     */
    public int unitToScreen(double unit) {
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

    /**
     * Forwards to a weakly referenced listener and unregisters itself from model once that
     * listener has been collected.
     */
    private class WeakCoordinateAxisListener implements CoordinateAxisListener {
        private WeakReference listenerRef;
        OptimizedRangeCoordinateAxisModel model;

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
