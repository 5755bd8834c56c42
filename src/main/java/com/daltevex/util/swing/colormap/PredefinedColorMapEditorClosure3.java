package com.daltevex.util.swing.colormap;

import com.daltevex.igraphics.swing.SwingColor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PredefinedColorMapEditorClosure3 implements ItemListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure3(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        editor.colorMap.setNullColor(editor.nullColorBox.getSelectedColor() != null ? new SwingColor(editor.nullColorBox.getSelectedColor()) : null);
    }
}
