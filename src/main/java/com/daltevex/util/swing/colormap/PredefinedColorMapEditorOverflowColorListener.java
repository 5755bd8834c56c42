/*
 * Sets the map's over colour from the overflow colour box on each item change, wrapping the
 * selected colour in a SwingColor, or clearing it to null when nothing is selected.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.igraphics.swing.SwingColor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PredefinedColorMapEditorOverflowColorListener implements ItemListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorOverflowColorListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        editor.colorMap.setOverColor(editor.overflowColorBox.getSelectedColor() != null ? new SwingColor(editor.overflowColorBox.getSelectedColor()) : null);
    }
}
