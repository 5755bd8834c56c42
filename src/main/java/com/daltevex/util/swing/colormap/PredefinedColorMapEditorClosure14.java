package com.daltevex.util.swing.colormap;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PredefinedColorMapEditorClosure14 implements ItemListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure14(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        editor.colorMap.setInverted(editor.invertedCheckBox.isSelected());
    }
}
