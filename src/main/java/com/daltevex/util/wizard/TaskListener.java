package com.daltevex.util.wizard;

/**
 * Listener interface for receiving task navigation events.
 */
public interface TaskListener {

    void onBack(TaskEvent e);

    void onNext(TaskEvent e);
}
