/*
 * Supplies the shared screen-to-world mapping for one axis as a chain of small conversions, and
 * leaves screen size, world bounds and viewport scale and offset to subclasses. Screen pixels go
 * to unit space in [0..1], then to viewport space, then to world space, and worldToScreen runs the
 * chain backwards. The reversed flag acts at the screen-unit step, while inversion and the
 * optional zoom strategy act between unit and viewport space.
 */
package com.daltevex.soom.lens.coordinate;

import com.daltevex.soom.lens.zoom.ZoomStrategy;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractCoordinateAxisModel implements CoordinateAxisModel {
    private ZoomStrategy zoomStrategy = null;

    private boolean reversed = false;

    private boolean inverted = false;

    private final List listeners = new CopyOnWriteArrayList();

    protected AbstractCoordinateAxisModel() {
    }

    public void setInverted(boolean b) {
        this.inverted = b;

        // Notifies on every call, even when the flag keeps its value.
        fireEvent(new CoordinateAxisEvent(this, this, CoordinateAxisEvent.Type.World));
    }

    public boolean isInverted() {
        return inverted;
    }

    public ZoomStrategy getZoomStrategy() {
        return zoomStrategy;
    }

    public abstract int getScreenSize();

    public abstract double getWorldMin();

    public abstract double getWorldMax();

    public abstract double getWorldRange();

    /**
     * With screen size 101, scale 1, offset 0, world 10..30 and no flags or zoom, screen 50 gives
     * unit 0.5, viewport 0.5 and world 20.
     */
    public double screenToWorld(int screen) {
        double viewport = unitToViewport(screenToUnit(screen));
        return normalizedToWorld(zoomStrategy != null ? zoomStrategy.unzoom(viewport) : viewport);
    }

    public int worldToScreen(double normalized) {
        return viewportToScreen(worldToNormalized(normalized));
    }

    public int viewportToScreen(double viewport) {
        return unitToScreen(viewportToUnit(viewport));
    }

    public double worldToNormalized(double world) {
        return (world - getWorldMin()) / getWorldRange();
    }

    public double normalizedToWorld(double normalized) {
        return normalized * getWorldRange() + getWorldMin();
    }

    public double viewportToUnit(double viewport) {
        // Undoes the offset and scale, zooms, then inverts, which is the reverse of
        // unitToViewport, so the two round-trip: without zoom, with scale 2, offset 0.5 and
        // inversion on, viewport 0.9 gives 0.2 and then 0.8, and unit 0.8 maps back to 0.9.
        double unit = (viewport - getViewportOffset()) / getViewportScale();
        unit = zoomStrategy != null ? zoomStrategy.zoom(unit) : unit;
        if (inverted) {
            unit = 1 - unit;
        }
        return unit;
    }

    public abstract double getViewportScale();

    public abstract double getViewportOffset();

    public double unitToViewport(double unit) {
        if (inverted) {
            unit = 1 - unit;
        }
        if (zoomStrategy != null) {
            unit = zoomStrategy.unzoom(unit);
        }
        return getViewportScale() * unit + getViewportOffset();
    }

    public int unitToScreen(double unit) {
        if (reversed) {
            unit = 1 - unit;
        }

        // The cast truncates toward zero, so 0.999 on a 101-pixel axis gives pixel 99.
        return (int) (unit * (getScreenSize() - 1));
    }

    public double screenToUnit(int screen) {
        // A screen size of 1 makes the divisor zero, which gives Infinity or NaN rather than an
        // exception.
        double unit = (screen / (double) (getScreenSize() - 1));
        return reversed ? 1 - unit : unit;
    }

    public String toString() {
        return getClass().getName() + "[screenSize=" + getScreenSize() + ",worldMin=" + getWorldMin() + ",worldMax=" + getWorldMax() + "]";
    }


    public void removeListener(CoordinateAxisListener parent) {
        listeners.remove(parent);
    }

    protected void fireEvent(CoordinateAxisEvent evt) {
        // Walks a snapshot of the copy-on-write list, so removals during dispatch leave the loop
        // intact.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            CoordinateAxisListener coordinateAxisListener = (CoordinateAxisListener) iterator.next();
            coordinateAxisListener.coordinateAxisChanged(evt);
        }
    }

    private class WeakCoordinateAxisListener implements CoordinateAxisListener {
        private WeakReference listenerRef;
        AbstractCoordinateAxisModel model;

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
