/*
 * Writes the max spinner's value to the end of the map's interval, handling both date and number
 * spinners. A Date is stored as milliseconds since the epoch, e.g. one second after it becomes
 * 1000.0.
 */
package com.daltevex.util.swing.colormap;

import java.util.Date;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PredefinedColorMapEditorMaxListener implements ChangeListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorMaxListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        Object value = editor.maxSpinner.getValue();
        if (value instanceof Date) {
            editor.colorMap.getInterval().setEnd(((Date) value).getTime());
        }
        else {
            // Any other value must be a Number, or the cast throws.
            editor.colorMap.getInterval().setEnd(((Number) value).doubleValue());
        }
    }
}
