package com.daltevex.util.swing.colormap;

import com.daltevex.igraphics.swing.SwingColor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PredefinedColorMapEditorClosure2 implements ItemListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure2(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        editor.colorMap.setOverColor(editor.overflowColorBox.getSelectedColor() != null ? new SwingColor(editor.overflowColorBox.getSelectedColor()) : null);
    }
}
