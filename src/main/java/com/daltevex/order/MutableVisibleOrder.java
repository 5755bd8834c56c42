/*
 * Combines a movable order with visibility changes for single objects.
 */
package com.daltevex.order;

public interface MutableVisibleOrder extends MutableOrder, VisibleOrder {
    void setVisible(Object object, boolean visible);
}
