package com.daltevex.util.swing.colormap;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

class PredefinedColorMapEditorClosure4 implements IntervalListener {
    PredefinedColorMapEditor editor;

    PredefinedColorMapEditorClosure4(PredefinedColorMapEditor editor) {
        this.editor = editor;
    }

    public void intervalChanged(IntervalEvent evt) {
        editor.updateColorEnabledState();
    }
}
