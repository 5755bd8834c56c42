/*
 * Base button that holds a model, a view and a controller; subclasses wire them through the
 * protected setters, and only the model and the view can be read from outside.
 */
package com.daltevex.button;

public abstract class AbstractButton implements Button {

    @Override
    public ButtonModel getModel() {
        return model;
    }

    public ButtonView getView() {
        return view;
    }

    protected void setModel(ButtonModel model) {
        this.model = model;
    }

    protected void setView(ButtonView view) {
        this.view = view;
    }

    protected void setController(ButtonController controller) {
        this.controller = controller;
    }

    private ButtonModel model;
    private ButtonView view;
    private ButtonController controller;
}
