/*
 * Carries one change notification from an AppearanceDataModel: the object that requested the
 * change, the model, and the item index, all set once in the constructor.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

public class AppearanceDataEvent {
    private Object source;
    private com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataModel model;
    private int index;

    public AppearanceDataEvent(Object source, com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataModel model, int index) {
        this.source=source;
        this.model=model;
        this.index=index;
    }

    public Object getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }
}
