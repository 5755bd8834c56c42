/*
 * Receives callbacks when items of an order move or change visibility.
 */
package com.daltevex.order;

public interface OrderListener {
    void orderMoved(OrderEvent event);

    void visibilityChanged(OrderEvent event);
}
