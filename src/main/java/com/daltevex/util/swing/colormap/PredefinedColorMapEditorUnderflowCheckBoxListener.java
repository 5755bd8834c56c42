/*
 * Clears the map's under colour when the underflow check box is not selected; selecting the box
 * sets nothing here.
 */
package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorUnderflowCheckBoxListener implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorUnderflowCheckBoxListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        // Change events also fire on rollover and press, so the clearing may repeat with the same
        // result.
        if (!editor.underflowCheckBox.isSelected()) {
            editor.colorMap.setUnderColor(null);
        }
    }
}
