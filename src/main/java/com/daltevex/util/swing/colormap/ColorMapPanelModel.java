package com.daltevex.util.swing.colormap;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.selection.SingleSelection;

import java.text.Format;

public interface ColorMapPanelModel {

    SingleSelection getSelection();

    /**
     * Gets the color map of the specified color.
     * @param color object to lookup in the color map
     * @return color model instance of the specified object
     */
    MutableColorMap getColorMap(Object color);

    MutableColorMap getDefaultColorMap(Object column);

    MutableColorMap getPaletteColorMap(Object color);

    Format getFormat(Object color);

    Number getMinimum(Object color);

    Number getMaximum(Object color);

    MutableColorMap getDisplayColorMap(Object color);

    /**
     * Sets the corresponding color map.
     */
    void setColorMap(Object color, MutableColorMap colorMap);

    Class getColorMapClass(Object column);
}
