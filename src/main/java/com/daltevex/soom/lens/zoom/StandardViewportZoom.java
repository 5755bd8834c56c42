/*
 * Maps the window [min, max] linearly onto [0,1] through transform and back through
 * inverseTransform; zoomTo replaces the window and notifies listeners, and values outside the
 * window land outside [0,1].
 */
package com.daltevex.soom.lens.zoom;

import java.util.Vector;

public class StandardViewportZoom
    implements ZoomStrategy
{

    public StandardViewportZoom()
    {
        min = 0.0D;
        max = 1.0D;
        listeners = new Vector();
    }

    @Override
    public double transform(double value)
    {
        // With min 0.25 and max 0.75, 0.5 maps to 0.5 and 0.75 maps to 1; min equal to max divides
        // by zero.
        return (value - min) / (max - min);
    }

    @Override
    public double inverseTransform(double value)
    {
        return min + value * (max - min);
    }

    public void zoomTo(Object source, double min, double max)
    {
        this.min = min;
        this.max = max;
        fireZoomEvent(new ZoomEvent(source, this));
    }

    public void addZoomListener(ZoomListener listener)
    {
        listeners.addElement(listener);
    }

    private void fireZoomEvent(ZoomEvent event)
    {
        for(int i = 0; i < listeners.size(); i++)
        {
            ZoomListener zoomListener = (ZoomListener)listeners.elementAt(i);
            zoomListener.onZoomChanged(event);
        }

    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append(getClass().getName()).append(" (min, maxr): ").append(min).append(", ").append(max).toString();
    }

    private double min;
    private double max;
    private final Vector listeners;
}
