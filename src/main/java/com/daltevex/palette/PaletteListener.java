package com.daltevex.palette;

import java.util.EventListener;

import javax.swing.event.ChangeEvent;

/**
 * Notified when the colours of a {@link Palette} change.
 */
public interface PaletteListener extends EventListener {

    void paletteChanged(ChangeEvent event);
}
