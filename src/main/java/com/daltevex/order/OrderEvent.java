/*
 * Records which order changed and holds the affected object in a one-element list.
 */
package com.daltevex.order;

import java.util.Collections;

public class OrderEvent {
    private final Order source;
    private final Iterable affected;

    public OrderEvent(Order source, Object affected) {
        this.source = source;
        this.affected = Collections.singletonList(affected);
    }
}
