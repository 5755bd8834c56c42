package com.daltevex.util.swing.waitwithstyle;

import java.awt.Container;

/**
 * A progress display that can be cancelled; its container holds the cancel button.
 */
public interface CancelableAdaptee {

    void cancel();

    Container getContainer();
}
