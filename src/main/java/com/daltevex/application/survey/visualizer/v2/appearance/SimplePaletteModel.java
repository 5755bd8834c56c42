/*
 * Palette read from a table of ColorModel cells. The constructor copies column 1 of rows 1 onward
 * into the color array and records, for each color, the table row it came from. Neighbor lookups
 * then use that row to read further columns, while base colors come from row 0.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

import com.daltevex.color.ColorModel;
import com.daltevex.data.DataModel;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A simple palette model utilizing a {@code DataModel}: row 0 holds the
 * base colors, each following row holds a palette color in column 1
 * followed by the neighbors of that color.
 */
public class SimplePaletteModel implements PaletteModel {
    private Color[] colors;
    private DataModel dataModel;
    private Hashtable colorIndices;
    private Vector listeners;

    public SimplePaletteModel(DataModel dataModel) {
        this.dataModel=dataModel;
        // Row 0 is excluded, so a table with n rows gives n-1 colors; an empty table throws
        // NegativeArraySizeException.
        colors=new Color[dataModel.getRowCount()-1];
        colorIndices=new Hashtable();
        for(int i=1;i<dataModel.getRowCount();i++) {
            colors[i-1]=((ColorModel)dataModel.getValueAt(i, 1)).getColor();
            // Stores the table row, which is one more than the array index: colors[2] maps to row
            // 3. Hashtable keys use Color.equals, so a repeated color keeps the later row.
            colorIndices.put(colors[i-1], new Integer(i));
        }
        listeners=new Vector();
    }

    @Override
    public int getSize() {
        return colors.length;
    }

    @Override
    public Color getColor(int index) {
        return colors[index];
    }

    @Override
    public Color getBaseColor(int index) {
        return ((ColorModel)dataModel.getValueAt(0, index+1)).getColor();
    }

    @Override
    public Color getNeighborColor(Color color, int index) {
            // Direction 0 reads column 1, which is the color itself; a color not in the table
            // makes get return null, and intValue then throws NullPointerException.
            int colorIndex=((Integer)colorIndices.get(color)).intValue();
            return ((ColorModel)dataModel.getValueAt(colorIndex, index+1)).getColor();
    }

    @Override
    public void fireChange(Object source, int index) {
        fireEvent(new com.daltevex.application.survey.visualizer.v2.appearance.PaletteEvent(source, this, getColor(index)));
    }

    @Override
    public void addListener(PaletteListener listener) {
        listeners.addElement(listener);
    }

    private void fireEvent(com.daltevex.application.survey.visualizer.v2.appearance.PaletteEvent e) {
        for (int i = 0; i < listeners.size(); i++) {
            ((PaletteListener) listeners.elementAt(i)).paletteChanged(e);
        }
    }
}
