/*
 * Keeps screen-transform listeners in a copy-on-write list and delivers each event to them in
 * order. Weak wrappers forward to a weakly held listener and remove themselves from their owner
 * once that listener has been collected. Removal is synchronized on the list, while fireEvent
 * iterates a snapshot without locking.
 */
package com.daltevex.transform;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.ref.WeakReference;

public abstract class AbstractMutableOneDScreenTransform implements MutableOneDScreenTransform {

	protected AbstractMutableOneDScreenTransform() {
	}

	private final java.util.List listeners = new CopyOnWriteArrayList();

    public void removeListener(ScreenTransformListener listener) {
        // For weak listeners relay to Weak listener removal
        synchronized (listeners) {
        	if (listener instanceof WeakScreenTransformListener) {
				boolean b = listeners.remove(listener);
				assert b : listener;
        	} else {
				ScreenTransformListener oldListener = null;
				// Scans all entries and keeps the last match, comparing weak wrappers by their
				// referent, so passing a plain listener also removes the wrapper holding it.
				for (Object l1 : listeners) {
					ScreenTransformListener l = (ScreenTransformListener) l1;
					final ScreenTransformListener listener0 = (l instanceof WeakScreenTransformListener) ? ((WeakScreenTransformListener) l).getListener() : l;
					if (listener.equals(listener0)) {
						oldListener = l;
					}
				}

				// Removing an absent listener changes nothing; the asserts run only with
				// assertions enabled.
				if (oldListener != null) {
					boolean b = listeners.remove(oldListener);
					assert b : listener;
				}
			}
        }
    }

    public void fireEvent(ScreenTransformEvent event) {
        // The iterator is a snapshot, so a wrapper removing itself mid-dispatch neither skips nor
        // repeats listeners.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
            ((ScreenTransformListener) iterator.next()).onTransformChanged(event);
    }

        class WeakScreenTransformListener implements ScreenTransformListener {

            private WeakReference reference;

            AbstractMutableOneDScreenTransform owner;

            @Override
            public void onTransformChanged(ScreenTransformEvent e) {
                final ScreenTransformListener listener = getListener();
                if (listener != null) {
                    listener.onTransformChanged(e);
                }
                else {
                    // A collected referent makes the wrapper unregister itself on the first event
                    // after collection.
                    owner.removeListener(this);
                }
            }

            final ScreenTransformListener getListener() {
                return (ScreenTransformListener) reference.get();
            }

            @Override
            public String toString() {
                final ScreenTransformListener listener = getListener();
                return listener != null
                        ? "Weak[" + listener + "]"
                        : super.toString();
            }
        }
}
