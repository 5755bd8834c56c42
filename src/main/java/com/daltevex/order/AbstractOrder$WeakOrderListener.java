package com.daltevex.order;

import java.lang.ref.WeakReference;

/**
 * Forwards events to a weakly referenced listener and removes itself from the owner once that listener is gone.
 */
class AbstractOrder$WeakOrderListener implements OrderListener {
    private WeakReference reference;
    AbstractOrder owner;

    @Override
    public void orderMoved(OrderEvent orderEvent) {
        OrderListener listener = getListener();
        if (listener != null) {
            listener.orderMoved(orderEvent);
        } else {
            owner.removeListener(this);
        }
    }

    @Override
    public void visibilityChanged(OrderEvent orderEvent) {
        OrderListener listener = getListener();
        if (listener != null) {
            listener.visibilityChanged(orderEvent);
        } else {
            owner.removeListener(this);
        }
    }


    public OrderListener getListener() {
        return (OrderListener) reference.get();
    }
}
