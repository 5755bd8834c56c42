/*
 * Serializable, immutable description of one zoom preset: a name, a display title, a focus
 * rectangle given by its origin and size, and a zoom factor. ZoomSelectionModel builds these from
 * table rows whose column names match the getters and writes them back the same way.
 */
package com.daltevex.soom.lens.zoom.selection;

import java.io.Serializable;

public class ZoomConfiguration
    implements Serializable
{

    /**
     * Stores every argument as given, with no range checks, so out-of-range values pass through
     * unchanged.
     */
    public ZoomConfiguration(String name, String title, double focusX, double focusY, double focusWidth, double focusHeight, double zoomFactor)
    {
        this.name = name;
        this.title = title;
        this.focusX = focusX;
        this.focusY = focusY;
        this.focusWidth = focusWidth;
        this.focusHeight = focusHeight;
        this.zoomFactor = zoomFactor;
    }

    public String getName()
    {
        return name;
    }

    public String getTitle()
    {
        return title;
    }

    public double getFocusX()
    {
        return focusX;
    }

    public double getFocusY()
    {
        return focusY;
    }

    public double getFocusWidth()
    {
        return focusWidth;
    }

    public double getFocusHeight()
    {
        return focusHeight;
    }

    public double getZoomFactor()
    {
        return zoomFactor;
    }

    private String name;
    private String title;
    private double focusX;
    private double focusY;
    private double focusWidth;
    private double focusHeight;
    private double zoomFactor;
}
