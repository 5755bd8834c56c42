package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorClosure16 implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure16(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        editor.colorMap.setSaturation(editor.saturationSlider.getValue());
    }
}
