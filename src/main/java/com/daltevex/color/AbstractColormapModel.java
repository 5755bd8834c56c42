package com.daltevex.color;

import java.awt.Color;

/**
 * The abstract superclass of a color map model keeps track of the colors. In basic form a colormap provides an array
 * of colors.
 */
public abstract class AbstractColormapModel implements ColormapModel {

    private Color firstColor;
    private Color lastColor;


    /**
     * Returns a color of the color model on the position <i>index</i>
     * @param index is the position of the model in the table of the model
     * @return Color of the colormap model at position index
     */
    @Override
    public Color getColor(int index) {
        if(index<0) {
            return getFirstColor();
        }
        if(index>=size()) {
            return getLastColor();
        }
        if(getColorModel(index) != null) {
            return getColorModel(index).getColor();
        }
        return null;
    }

    public Color getFirstColor() {
        if (this.firstColor != null) {
            return this.firstColor;
        } else {
            return size() > 0 ? getColor(0) : null;
        }
    }

    public Color getLastColor() {
        if (this.lastColor != null) {
            return this.lastColor;
        } else {
            return size() > 0 ? getColor(size() - 1) : null;
        }
    }

}
