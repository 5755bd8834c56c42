/*
 * Restores the min and max spinners to the editor's original values; this listener never writes
 * the map's interval directly.
 */
package com.daltevex.util.swing.colormap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PredefinedColorMapEditorResetListener implements ActionListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorResetListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        editor.minSpinner.setValue(editor.originalMin);
        editor.maxSpinner.setValue(editor.originalMax);
    }
}
