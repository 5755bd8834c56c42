/*
 * Sets the map's under colour from the underflow colour box on each item change, wrapping the
 * selected colour in a SwingColor, or clearing it to null when nothing is selected.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.igraphics.swing.SwingColor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PredefinedColorMapEditorUnderflowColorListener implements ItemListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorUnderflowColorListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        editor.colorMap.setUnderColor(editor.underflowColorBox.getSelectedColor() != null ? new SwingColor(editor.underflowColorBox.getSelectedColor()) : null);
    }
}
