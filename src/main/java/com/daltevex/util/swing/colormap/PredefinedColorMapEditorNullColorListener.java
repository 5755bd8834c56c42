/*
 * Sets the map's null colour from the colour box on each item change, wrapping the selected colour
 * in a SwingColor, or clearing it to null when nothing is selected.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.igraphics.swing.SwingColor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PredefinedColorMapEditorNullColorListener implements ItemListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorNullColorListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        editor.colorMap.setNullColor(editor.nullColorBox.getSelectedColor() != null ? new SwingColor(editor.nullColorBox.getSelectedColor()) : null);
    }
}
