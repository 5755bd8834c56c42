/*
 * Enables the count spinner only while the check box is selected and sets the map's colour count
 * to the spinner value, or to 256 once unchecked.
 */
package com.daltevex.util.swing.colormap;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PredefinedColorMapEditorColorCountCheckBoxListener implements ItemListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorColorCountCheckBoxListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent e) {
        editor.colorCountSpinner.setEnabled(editor.colorCountCheckBox.isSelected());
        if (editor.colorCountCheckBox.isSelected()) {
            // Read as Number, so any numeric spinner model works.
            editor.colorMap.setColorCount(((Number) editor.colorCountSpinner.getValue()).intValue());
        }
        else {
            editor.colorMap.setColorCount(256);
        }
    }
}
