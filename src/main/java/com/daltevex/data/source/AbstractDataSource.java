package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;

import java.awt.Component;

import javax.swing.SwingUtilities;

import nu.xom.Document;

public abstract class AbstractDataSource implements DataSource {

    /**
     * The component a progress monitor is shown over: the given component if it is showing with a size,
     * else its window (or null).
     */
    protected Component getSizedComponent(Component component) {
        if (component == null) {
            return null;
        }
        if (component.isShowing() && component.getWidth() > 0 && component.getHeight() > 0) {
            return component;
        }
        return SwingUtilities.getWindowAncestor(component);
    }

    public Document getDocument(ApplicationModel applicationModel) {
        return null;
    }
}
