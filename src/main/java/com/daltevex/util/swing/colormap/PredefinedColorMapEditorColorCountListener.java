/*
 * Pushes the spinner's colour count into the map on each change, without checking the count check
 * box.
 */
package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorColorCountListener implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorColorCountListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent e) {
        // intValue truncates a fractional value, e.g. 12.7 gives 12.
        editor.colorMap.setColorCount(((Number) editor.colorCountSpinner.getValue()).intValue());
    }
}
