package com.daltevex.util.swing.colormap;

import com.daltevex.palette.PaletteListener;

class PaletteViewListener implements PaletteListener {
    final PaletteView outer;

    PaletteViewListener(PaletteView paletteView) {
        this.outer = paletteView;
    }
}
