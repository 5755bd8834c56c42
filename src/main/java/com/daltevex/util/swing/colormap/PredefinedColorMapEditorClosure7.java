package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorClosure7 implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure7(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        if (!editor.underflowCheckBox.isSelected()) {
            editor.colorMap.setUnderColor(null);
        }
    }
}
