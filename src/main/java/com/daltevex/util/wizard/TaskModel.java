package com.daltevex.util.wizard;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * The <code>TaskModel</code>.
 */
public interface TaskModel {
    /**
     * Gets a short name of this task.
     *
     * @return The task name; <code>null</code> indicates that there's no name.
     */
    String getTitle();

    /**
     * Gets a description of this task.
     *
     * @return The task description; <code>null</code> indicates that there's no description.
     */
    String getDescription();

    JButton getButton(int n);

    int getButtonCount();

    JComponent getComponent();
}
