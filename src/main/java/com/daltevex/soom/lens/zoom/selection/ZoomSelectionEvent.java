/*
 * Notice carrying the source, the changed model and a text, which is empty when configurations are
 * reloaded.
 */
package com.daltevex.soom.lens.zoom.selection;

public class ZoomSelectionEvent
{

    public ZoomSelectionEvent(Object source, ZoomSelectionModel model, String text)
    {
        this.source = source;
        this.model = model;
        this.text = text;
    }

    private final Object source;
    private final ZoomSelectionModel model;
    private final String text;
}
