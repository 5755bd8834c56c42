package com.daltevex.util.swing.colormap;

import com.daltevex.palette.MutablePalette;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SingleSelectionEvent;

class PredefinedColorMapEditorClosure6 implements SingleSelectionListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure6(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void singleSelectionChanged(SingleSelectionEvent event) {
        editor.colorMap.setPalette((MutablePalette) event.getNewValue());
    }
}
