/*
 * Immutable notice that a zoom strategy changed, carrying the object that requested the change and
 * the strategy itself; only the source has an accessor, and the strategy is used by toString.
 */
package com.daltevex.soom.lens.zoom;

public class ZoomEvent
{

    public ZoomEvent(Object source, ZoomStrategy zoomStrategy)
    {
        this.source = source;
        this.zoomStrategy = zoomStrategy;
    }

    public Object getSource()
    {
        return source;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append(getClass().getName()).append("[source=").append(source).append(", zoomStrategy=").append(zoomStrategy).append("]").toString();
    }

    private final Object source;
    private final ZoomStrategy zoomStrategy;
}
