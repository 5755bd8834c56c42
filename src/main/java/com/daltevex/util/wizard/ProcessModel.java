/*
 * Joins TaskModel with Runnable for task models that can also run.
 */
package com.daltevex.util.wizard;

public interface ProcessModel extends TaskModel, Runnable {
}
