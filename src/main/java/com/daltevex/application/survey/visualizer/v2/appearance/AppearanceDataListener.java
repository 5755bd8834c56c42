/*
 * Receives per-item change notifications from an AppearanceDataModel, with one callback per
 * property; SimpleAppearanceDataModel calls these only after the stored value has actually
 * changed, and passes the item index in the event.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

public interface AppearanceDataListener {
    void colorChanged(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent appearanceDataEvent);

    void ghostedChanged(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent appearanceDataEvent);

    void highlightedChanged(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent appearanceDataEvent);

    void selectionChanged(com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent appearanceDataEvent);
}
