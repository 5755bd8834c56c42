package com.daltevex.transform;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractMutableTwoDScreenTransform implements MutableTwoDScreenTransform {

	protected AbstractMutableTwoDScreenTransform() {
	}

	private final java.util.List listeners = new CopyOnWriteArrayList();

    public void removeListener(ScreenTransformListener listener) {
        // For weak listeners relay to Weak listener removal
        synchronized (listeners) {
        	if (listener instanceof AbstractMutableTwoDScreenTransform$WeakScreenTransformListener) {
				boolean b = listeners.remove(listener);
				assert b : listener;
        	} else {
				ScreenTransformListener oldListener = null;
				for (Object l1 : listeners) {
					ScreenTransformListener l = (ScreenTransformListener) l1;
					final ScreenTransformListener listener0 = (l instanceof AbstractMutableTwoDScreenTransform$WeakScreenTransformListener) ? ((AbstractMutableTwoDScreenTransform$WeakScreenTransformListener) l).getListener() : l;
					if (listener.equals(listener0)) {
						oldListener = l;
					}
				}

				if (oldListener != null) {
					boolean b = listeners.remove(oldListener);
					assert b : listener;
				}
			}
        }
    }

    public void fireEvent(ScreenTransformEvent event) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
            ((ScreenTransformListener) iterator.next()).onTransformChanged(event);
    }


}
