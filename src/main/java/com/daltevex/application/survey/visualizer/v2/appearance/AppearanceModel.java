/*
 * Appearance state of a single item: a color plus highlighted, selected and ghosted flags, each
 * with a getter and a setter.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

import java.awt.Color;

public interface AppearanceModel {
    Color getColor();

    void setColor(Color color);

    boolean isHighlighted();

    void setHighlighted(boolean b);

    boolean isSelected();

    void setSelected(boolean b);

    boolean isGhosted();

    void setGhosted(boolean b);


}
