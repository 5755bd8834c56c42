package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorClosure15 implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure15(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        editor.colorMap.setBrightness(editor.brightnessSlider.getValue());
    }
}
