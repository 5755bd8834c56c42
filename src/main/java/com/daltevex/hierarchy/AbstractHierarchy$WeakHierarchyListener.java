/*
 * Wraps a HierarchyListener in a WeakReference, so this wrapper alone does not keep the listener
 * reachable.
 */
package com.daltevex.hierarchy;

import java.lang.ref.WeakReference;

/**
* Holds a listener through a weak reference.
*/
class AbstractHierarchy$WeakHierarchyListener implements HierarchyListener {
    private WeakReference reference;

    private HierarchyListener getListener() {
        // Yields null once the referent has been garbage collected; toString handles that by
        // falling back to Object's default text.
        return (HierarchyListener) reference.get();
    }


    @Override
    public String toString() {
        HierarchyListener listener = getListener();
        return (listener != null) ? "Weak[" + listener + "]" : super.toString();
    }

}
