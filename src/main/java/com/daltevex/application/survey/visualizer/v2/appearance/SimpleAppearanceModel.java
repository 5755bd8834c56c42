/*
 * Mutable holder for one item's color and three flags; the setters overwrite unconditionally and
 * notify no one, so change events come only from the owning data model.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

import java.awt.Color;

/**
 * A simple implementation of the {@code AppearanceModel}.
 */
public class SimpleAppearanceModel implements AppearanceModel {
    /**
     * May hold null; the constructor and setColor store whatever they are given without checking
     * it.
     */
    private Color color;
    private boolean selected;
    private boolean highlighted;
    private boolean ghosted;
    
    /**
     * The argument order is selected, highlighted, ghosted, so new SimpleAppearanceModel(c, true,
     * false, false) yields a selected item that is neither highlighted nor ghosted.
     */
    public SimpleAppearanceModel(Color color, boolean selected, boolean highlighted, boolean ghosted) {
        this.color=color;
        this.selected=selected;
        this.highlighted=highlighted;
        this.ghosted=ghosted;
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public boolean isGhosted() {
        return ghosted;
    }

    @Override
    public void setGhosted(boolean ghosted) {
        this.ghosted = ghosted;
    }
}
