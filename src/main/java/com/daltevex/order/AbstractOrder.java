package com.daltevex.order;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractOrder implements Order {
    private final List listeners = new CopyOnWriteArrayList();

    public void removeListener(OrderListener listener) {
        synchronized (listeners) {
            if (listener instanceof AbstractOrder$WeakOrderListener) {
                boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                OrderListener actualListener = null;
                for (Object l : listeners) {
                    OrderListener ol = l instanceof AbstractOrder$WeakOrderListener ?
                            ((AbstractOrder$WeakOrderListener) l).getListener() :
                            (OrderListener) l;
                    if (listener.equals(ol)) {
                        actualListener = (OrderListener) l;
                    }
                }
                if (actualListener != null) {
                    boolean removed = listeners.remove(actualListener);
                    assert removed : listener;
                }

            }
        }
    }

    protected void fireMoved(OrderEvent orderEvent) {
        Iterator j = listeners.iterator();
        while (j.hasNext()) {
            OrderListener listener = (OrderListener) j.next();
            listener.orderMoved(orderEvent);
        }
    }

    protected void fireVisibilityChanged(OrderEvent orderEvent) {
        Iterator j = listeners.iterator();
        while (j.hasNext()) {
            OrderListener listener = (OrderListener) j.next();
            listener.visibilityChanged(orderEvent);
        }
    }
}
