/*
 * Installs the newly selected palette in the colour map on each selection change; the new value
 * must be a MutablePalette or null, otherwise the cast throws ClassCastException.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.palette.MutablePalette;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SingleSelectionEvent;

class PredefinedColorMapEditorPaletteListener implements SingleSelectionListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorPaletteListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void singleSelectionChanged(SingleSelectionEvent event) {
        editor.colorMap.setPalette((MutablePalette) event.getNewValue());
    }
}
