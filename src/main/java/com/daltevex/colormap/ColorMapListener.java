package com.daltevex.colormap;

import java.util.EventListener;

import javax.swing.event.ChangeEvent;

/**
 * Notified when a {@link MutableColorMap} changes.
 */
public interface ColorMapListener extends EventListener {

    void colorMapChanged(ChangeEvent event);
}
