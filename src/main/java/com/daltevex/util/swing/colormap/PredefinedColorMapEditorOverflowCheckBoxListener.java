/*
 * Clears the map's over colour when the overflow check box is not selected; selecting the box sets
 * nothing here.
 */
package com.daltevex.util.swing.colormap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorOverflowCheckBoxListener implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorOverflowCheckBoxListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        // Change events also fire on rollover and press, so the clearing may repeat with the same
        // result.
        if (!editor.overflowCheckBox.isSelected()) {
            editor.colorMap.setOverColor(null);
        }
    }
}
