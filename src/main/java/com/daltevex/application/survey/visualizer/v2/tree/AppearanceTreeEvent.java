package com.daltevex.application.survey.visualizer.v2.tree;

/**
 * The appearance tree event is sent when a tree node appearance flag changes.
 */
public class AppearanceTreeEvent {

    /**
     * The source of the event.
     */
    private Object source;

    /**
     * The appearance tree model.
     */
    private AppearanceTreeModel model;

    /**
     * The appearance tree node that has changed.
     */
    private AppearanceNode node;

    /**
     * Creates a new appearance tree event.
     *
     * @param source The source of the event.
     * @param model  The appearance tree model.
     * @param node   The tree node that has changed.
     */
    public AppearanceTreeEvent(final Object source, final AppearanceTreeModel model, final AppearanceNode node) {
        this.source = source;
        this.model = model;
        this.node = node;
    }

    /**
     * Returns the source of this event.
     */
    public Object getSource() {
        return source;
    }

    /**
     * Returns the changed node.
     */
    public AppearanceNode getNode() {
        return node;
    }

    /**
     * Returns a string.
     *
     * @return The string.
     */
    @Override
    public String toString() {
        return getClass().getName() + "[source= + " + source + ",appearanceTreeModel=" + model + ",appearanceNode" + node + "]";
    }
}
