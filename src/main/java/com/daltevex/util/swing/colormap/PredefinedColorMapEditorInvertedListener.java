/*
 * Mirrors the inverted check box into the colour map on each item change, passing the box's
 * current selection rather than the event's.
 */
package com.daltevex.util.swing.colormap;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PredefinedColorMapEditorInvertedListener implements ItemListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorInvertedListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        editor.colorMap.setInverted(editor.invertedCheckBox.isSelected());
    }
}
