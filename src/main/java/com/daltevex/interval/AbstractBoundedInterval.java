/*
 * Abstract base that joins the bounded-interval contract to the mutable-interval listener support
 * it inherits. It also holds its own copy-on-write list and a private wrapper around a weak
 * reference to a BoundedIntervalListener, whose toString names the referent while that referent is
 * still reachable.
 */
package com.daltevex.interval;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractBoundedInterval extends AbstractMutableInterval implements BoundedInterval {
		private final List listeners = new CopyOnWriteArrayList();

    protected AbstractBoundedInterval() {
    }

    private static class WeakBoundedIntervalListener implements BoundedIntervalListener {
        private WeakReference reference;

        private BoundedIntervalListener getListener() {
            return (BoundedIntervalListener) reference.get();
        }

        public String toString() {
            BoundedIntervalListener listener = getListener();
            if (listener!=null) return "Weak[" + listener + "]";
            else return super.toString();
        }
    }
}
