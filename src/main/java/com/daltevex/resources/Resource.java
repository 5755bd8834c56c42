package com.daltevex.resources;

/**
 * Keys and defaults of the main window of an application.
 */
public interface Resource {

    String getWindowStateKey();

    String getWidthKey();

    String getHeightKey();

    String getXKey();

    String getYKey();

    Integer getDefaultWidth();

    Integer getDefaultHeight();
}
