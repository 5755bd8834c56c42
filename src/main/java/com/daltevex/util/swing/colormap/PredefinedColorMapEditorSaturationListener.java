/*
 * Copies the saturation slider's value into the edited colour map on every slider change.
 */
package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorSaturationListener implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorSaturationListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        // The slider's int value is passed unscaled.
        editor.colorMap.setSaturation(editor.saturationSlider.getValue());
    }
}
