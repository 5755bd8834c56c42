package com.daltevex.order;

/**
 * List of visible objects.
 */
public interface VisibleOrder extends Order {
}
