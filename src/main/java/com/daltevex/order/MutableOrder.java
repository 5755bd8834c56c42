/*
 * Declares moving an object down within an order, with a moveAll flag.
 */
package com.daltevex.order;

public interface MutableOrder {
    void moveDown(Object object, boolean moveAll);
}
