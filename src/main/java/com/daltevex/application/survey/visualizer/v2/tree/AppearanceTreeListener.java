package com.daltevex.application.survey.visualizer.v2.tree;

/**
 * The tree listener.
 */
public interface AppearanceTreeListener {

    /**
     * The color of a tree node has changed.
     *
     * @param event The event.
     */
    void colorChanged(final AppearanceTreeEvent event);

    /**
     * The selection of a tree node has changed.
     *
     * @param event The event.
     */
    void selectionChanged(final AppearanceTreeEvent event);

    /**
     * The hidden flag of a tree node has changed.
     *
     * @param event The event.
     */
    void visibilityChanged(final AppearanceTreeEvent event);

    /**
     * The expanded flag of a tree node has changed.
     *
     * @param event The event.
     */
    void expansionChanged(final AppearanceTreeEvent event);
}
