/*
 * Repaints the owning PaletteView whenever its palette reports a change; PaletteView adds and
 * removes this listener in setPalette.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.palette.PaletteListener;

import javax.swing.event.ChangeEvent;

class PaletteViewListener implements PaletteListener {
    final PaletteView outer;

    PaletteViewListener(PaletteView paletteView) {
        this.outer = paletteView;
    }

    public void paletteChanged(ChangeEvent event) {
        outer.repaint();
    }
}
