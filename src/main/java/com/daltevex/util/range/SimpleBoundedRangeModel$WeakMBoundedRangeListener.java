package com.daltevex.util.range;

import java.lang.ref.WeakReference;

/**
 * Holds its target weakly so a listener can be collected while still registered.
 */
class SimpleBoundedRangeModel$WeakMBoundedRangeListener implements MBoundedRangeListener {
    private WeakReference listenerRef;
    SimpleBoundedRangeModel owner;
    @Override
    public void onRangeChanged(MBoundedRangeEvent e) {
        MBoundedRangeListener listener = (MBoundedRangeListener)listenerRef.get();
        if (listener != null) {
            listener.onRangeChanged(e);
        } else {
            // Once the target is gone, the wrapper removes itself from its owner on the next
            // event.
            owner.removeListener(this);
        }
    }
}
