package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorClosure13 implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure13(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent e) {
        editor.colorMap.setColorCount(((Number) editor.colorCountSpinner.getValue()).intValue());
    }
}
