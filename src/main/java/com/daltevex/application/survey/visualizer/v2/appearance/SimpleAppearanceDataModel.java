/*
 * Stores a fixed number of per-item appearance states and notifies listeners when one changes.
 * Each setter compares the new value with the stored one and writes it to the item's
 * SimpleAppearanceModel only if it differs. It then calls every listener in registration order
 * with an event naming the source and the index. Because notification follows the write, listeners
 * that read the model see the new value; an unchanged value produces no event.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

import java.awt.Color;
import java.util.Vector;

/**
 * A simple in-memory implementation of the {@code AppearanceDataModel}.
 */
public class SimpleAppearanceDataModel implements AppearanceDataModel {
    /**
     * Holds one state per item; the constructor fixes the length, which defines the valid index
     * range 0 to size-1.
     */
    private AppearanceModel[] models;
    private Vector listeners;
    
    /**
     * Every item starts black with all three flags false; a negative size throws
     * NegativeArraySizeException, and zero gives an empty model.
     */
    public SimpleAppearanceDataModel(int size) {
        models=new AppearanceModel[size];
        Color color=Color.black;
        for(int i=0;i<size;i++) {
            models[i]=new com.daltevex.application.survey.visualizer.v2.appearance.SimpleAppearanceModel(color, false, false, false);
        }
        listeners=new Vector();
    }

    @Override
    public Color getColor(int index) {
        return models[index].getColor();
    }

    @Override
    public int getSize() {
        return models.length;
    }

    @Override
    public void setColor(Object source, int index, Color color) {
        // Compares Color references rather than using equals, so passing a distinct but equal
        // Color still stores it and fires colorChanged.
        if (getColor(index) != color) {
            models[index].setColor(color);
            fireColorChanged(new com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent(source, this, index));
        }
    }

    @Override
    public boolean isHighlighted(int index) {
        return models[index].isHighlighted();
    }

    @Override
    public void setHighlighted(Object source, int index, boolean value) {
        // Setting the flag to its current value does nothing, so setting it to true twice fires
        // only one event.
        if (isHighlighted(index) != value) {
            models[index].setHighlighted(value);
            fireHighlightedChanged(new com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent(source, this, index));
        }
    }

    @Override
    public boolean isSelected(int index) {
        return models[index].isSelected();
    }

    @Override
    public void setSelected(Object source, int index, boolean value) {
        if (isSelected(index) != value) {
            models[index].setSelected(value);
            fireSelectionChanged(new com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent(source, this, index));
        }
    }

    @Override
    public boolean isGhosted(int index) {
        return models[index].isGhosted();
    }

    @Override
    public void setGhosted(Object source, int index, boolean value) {
        // Uses the same guard as the other flags; ghosting is independent of selection and
        // highlighting, and nothing here clears one flag when another is set.
        if (isGhosted(index) != value) {
            models[index].setGhosted(value);
            fireGhostedChanged(new com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent(source, this, index));
        }
    }

    @Override
    public void addListener(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataListener appearanceDataListener) {
        listeners.addElement(appearanceDataListener);
    }

    /**
     * Listeners run synchronously on the caller's thread; an exception from one listener stops the
     * loop and skips the rest.
     */
    private void fireColorChanged(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent appearanceEvent) {
        for (int i = 0; i < listeners.size(); i++) {
            ((com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataListener) listeners.elementAt(i)).colorChanged(appearanceEvent);    
        }
    }

    private void fireGhostedChanged(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent appearanceEvent) {
        for (int i = 0; i < listeners.size(); i++) {
            ((com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataListener) listeners.elementAt(i)).ghostedChanged(appearanceEvent);
        }
    }

    private void fireHighlightedChanged(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent appearanceEvent) {
        for (int i = 0; i < listeners.size(); i++) {
            ((com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataListener) listeners.elementAt(i)).highlightedChanged(appearanceEvent);
        }
    }

    private void fireSelectionChanged(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent appearanceEvent) {
        for (int i = 0; i < listeners.size(); i++) {
            ((com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataListener) listeners.elementAt(i)).selectionChanged(appearanceEvent);
        }
    }
}
