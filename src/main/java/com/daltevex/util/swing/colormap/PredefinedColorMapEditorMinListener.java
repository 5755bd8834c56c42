/*
 * Writes the min spinner's value to the start of the map's interval, handling both date and number
 * spinners. A Date is stored as milliseconds since the epoch, e.g. one second after it becomes
 * 1000.0.
 */
package com.daltevex.util.swing.colormap;

import java.util.Date;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorMinListener implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorMinListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        Object value = editor.minSpinner.getValue();
        if (value instanceof Date) {
            editor.colorMap.getInterval().setStart(((Date) value).getTime());
        }
        else {
            // Any other value must be a Number, or the cast throws.
            editor.colorMap.getInterval().setStart(((Number) value).doubleValue());
        }
    }
}
