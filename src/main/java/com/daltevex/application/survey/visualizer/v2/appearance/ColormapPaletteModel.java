/*
 * Palette whose color array starts empty and is not filled by any code here, so getSize returns 0;
 * neighbor lookups return the given color unchanged, and base colors are unsupported.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

import java.awt.Color;
import java.util.Vector;

public class ColormapPaletteModel implements PaletteModel {
    private Color[] colors = new Color[0];
    private Vector listeners = new Vector();

    @Override
    public int getSize() {
        return colors.length;
    }

    @Override
    public Color getColor(int index) {
        return colors[index];
    }

    @Override
    public Color getNeighborColor(Color color, int index) {
        return color;
    }

    @Override
    public Color getBaseColor(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * Looks up the color before notifying, so an index outside the array throws
     * ArrayIndexOutOfBoundsException and no listener is called.
     */
    @Override
    public void fireChange(Object source, int index) {
        fireEvent(new PaletteEvent(source, this, getColor(index)));
    }

    @Override
    public void addListener(PaletteListener listener) {
        listeners.addElement(listener);
    }

    private void fireEvent(PaletteEvent e) {
        for (int i = 0; i < listeners.size(); i++) {
            ((PaletteListener) listeners.elementAt(i)).paletteChanged(e);
        }
    }

}
