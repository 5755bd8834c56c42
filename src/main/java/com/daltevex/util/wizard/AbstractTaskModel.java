/*
 * Base for wizard task models that holds the title, description, component and indexed button list
 * read through the TaskModel getters. It also keeps a listener list that subclasses notify of back
 * or next navigation through the fire methods.
 */
package com.daltevex.util.wizard;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;

public abstract class AbstractTaskModel implements TaskModel {

    private final Vector listeners;
    private Vector buttons;
    private JComponent component;
    /**
     * Title and description start null, which TaskModel reads as no name or description.
     */
    private String title = null;
    private String description = null;

    public AbstractTaskModel() {
        listeners = new Vector();

        buttons = new Vector();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public JButton getButton(int n) {
        // An index outside 0 to getButtonCount() minus one throws ArrayIndexOutOfBoundsException.
        return (JButton) buttons.elementAt(n);
    }

    @Override
    public int getButtonCount() {
        return buttons.size();
    }

    @Override
    public JComponent getComponent() {
        return component;
    }

    protected void fireBack(TaskEvent e) {
        // Listeners are notified in the order they sit in the vector.
        for (int i = 0; i < listeners.size(); i++) {
            ((TaskListener) listeners.elementAt(i)).onBack(e);
        }
    }

    protected void fireNext(TaskEvent e) {
        for (int i = 0; i < listeners.size(); i++) {
            ((TaskListener) listeners.elementAt(i)).onNext(e);
        }
    }

    protected TaskModel getTaskModel() {
        return this;
    }


}
