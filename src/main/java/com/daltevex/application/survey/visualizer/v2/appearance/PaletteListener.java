package com.daltevex.application.survey.visualizer.v2.appearance;

/**
 * The palette listener.
 */
public interface PaletteListener {

    /**
     * A palette color has been chosen.
     *
     * @param event The event.
     */
    void paletteChanged(PaletteEvent event);
}
