/*
 * Indexed collection of per-item appearance states (color, highlight, selection, ghosting); each
 * setter takes the requesting object as its source, so listeners registered through addListener
 * can tell who made a change.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

import java.awt.Color;

public interface AppearanceDataModel {
    Color getColor(int index);

    int getSize();

    void setColor(Object source, int index, Color color);

    boolean isHighlighted(int index);

    void setHighlighted(Object source, int index, boolean value);

    boolean isSelected(int index);

    void setSelected(Object source, int index, boolean value);

    boolean isGhosted(int index);

    void setGhosted(Object source, int index, boolean value);

    void addListener(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataListener appearanceDataListener);

}
