/*
 * Receives colour map change events and does nothing with them.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.colormap.ColorMapListener;

import javax.swing.event.ChangeEvent;

class PredefinedColorMapEditorColorMapListener implements ColorMapListener {
    public void colorMapChanged(ChangeEvent event) {
    }
}
