/*
 * Pairs an event source with the TaskModel it concerns; both are fixed at construction.
 */
package com.daltevex.util.wizard;

public class TaskEvent {
    private final Object source;
    private final TaskModel model;

    public TaskEvent(Object source, TaskModel model) {
        this.source = source;
        this.model = model;
    }
}
