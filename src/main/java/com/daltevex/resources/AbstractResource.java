package com.daltevex.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle of an application; its main window keys are those saved by the exit action.
 */
public abstract class AbstractResource extends ListResourceBundle implements Resource {

    public String getWindowStateKey() {
        return "mainFrame.restoreOnStartup";
    }

    public String getWidthKey() {
        return "mainFrame.width";
    }

    public String getHeightKey() {
        return "mainFrame.height";
    }

    public String getXKey() {
        return "mainFrame.x";
    }

    public String getYKey() {
        return "mainFrame.y";
    }
}
