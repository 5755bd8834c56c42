/*
 * Implements a thread-safe Set that keeps insertion order. A ConcurrentHashSet answers membership
 * checks, and a CopyOnWriteArrayList holds the order. Every change takes the lookup's monitor, so
 * the two structures are updated together, while reads take no lock. contains reads the lookup but
 * size, isEmpty, iteration and arrays read the list, so a reader can briefly see an element in one
 * structure but not yet in the other.
 */
package com.daltevex.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConcurrentLinkedHashSet implements Set {

    private final ConcurrentHashSet lookup = new ConcurrentHashSet();
    private final CopyOnWriteArrayList elements = new CopyOnWriteArrayList();

    public boolean add(Object o) {
        if (lookup.contains(o)) return false;

        synchronized (lookup) {
            if (lookup.contains(o)) return false;
            // The lookup is updated before the list, so contains can report true before iteration
            // shows the element.
            lookup.add(o);
            elements.add(o);
        }

        return true;
    }

    public boolean addAll(Collection collection) {
        boolean modified = false;
        for (Object o : collection) {
            modified |= add(o);
        }
        return modified;
    }

    public void clear() {
        synchronized (lookup) {
            // Clears both structures under the lock so that adds cannot interleave with the clear.
            lookup.clear();
            elements.clear();
        }
    }

    public boolean contains(Object o) {
        return lookup.contains(o);
    }

    public boolean containsAll(Collection collection) {
        for (Object o : collection) {
            if (!contains(o)) return false;
        }
        return true;
    }

    public boolean isEmpty() {
        return elements.size() == 0;
    }

    public Iterator iterator() {
        // Iterates over a snapshot of the list taken when the iterator is created; that iterator's
        // remove throws UnsupportedOperationException.
        return elements.iterator();
    }

    public boolean remove(Object o) {
        if (!lookup.contains(o)) return false;

        synchronized (lookup) {
            lookup.remove(o);
            // Removing from the list scans it linearly and copies the backing array.
            elements.remove(o);
        }

        return true;
    }

    public boolean removeAll(Collection collection) {
        boolean modified = false;
        for (Object o : collection) {
            modified |= remove(o);
        }
        return modified;
    }

    public boolean retainAll(Collection collection) {
        boolean modified = false;
        // Loops over a snapshot array so that removals do not affect the traversal.
        for (Object o : toArray()) {
            if (!collection.contains(o)) {
                modified |= remove(o);
            }
        }
        return modified;
    }

    public int size() {
        return elements.size();
    }

    public Object[] toArray() {
        return elements.toArray();
    }

    public Object[] toArray(Object[] objects) {
        return elements.toArray(objects);
    }
}
