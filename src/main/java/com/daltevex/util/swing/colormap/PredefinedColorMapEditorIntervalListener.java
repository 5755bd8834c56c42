/*
 * Calls the editor's updateColorEnabledState on each interval change, using nothing from the event
 * itself.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

class PredefinedColorMapEditorIntervalListener implements IntervalListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorIntervalListener(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void intervalChanged(IntervalEvent evt) {
        editor.updateColorEnabledState();
    }
}
