package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorClosure8 implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure8(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        if (!editor.overflowCheckBox.isSelected()) {
            editor.colorMap.setOverColor(null);
        }
    }
}
