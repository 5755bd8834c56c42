/*
 * Implements a thread-safe raw Set with a ConcurrentHashMap that maps each element to itself.
 * Membership checks read the keys, while iteration and arrays read the values. Null elements are
 * rejected, because the map throws NullPointerException for null keys. Bulk operations loop over
 * single-element calls and are not atomic as a whole.
 */
package com.daltevex.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentHashSet implements Set {

    private final ConcurrentHashMap map = new ConcurrentHashMap();

    public boolean add(final Object o) {
        // putIfAbsent returns the value already stored, or null if there was none; on a duplicate
        // add, the instance stored first stays in place.
        final boolean contained = map.putIfAbsent(o, o) != null;
        return !contained;
    }

    public boolean addAll(final Collection collection) {
        boolean modified = false;
        for (Object o : collection) {
            // Uses |= rather than || so that every element is added, with no short-circuit.
            modified |= add(o);
        }
        return modified;
    }

    public void clear() {
        map.clear();
    }

    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    public boolean containsAll(Collection collection) {
        for (Object o : collection) {
            if (!contains(o)) return false;
        }
        return true;
    }

    public boolean isEmpty() {
        return map.size() == 0;
    }

    public Iterator iterator() {
        // The values view's iterator is weakly consistent and never throws
        // ConcurrentModificationException.
        return map.values().iterator();
    }

    public boolean remove(Object o) {
        return map.remove(o) != null;
    }

    public boolean removeAll(final Collection collection) {
        boolean modified = false;
        for (Object o : collection) {
            modified |= remove(o);
        }
        return modified;
    }

    public boolean retainAll(final Collection collection) {
        boolean modified = false;
        // Loops over a snapshot, so removals do not disturb the traversal.
        for (Object o : toArray()) {
            if (!collection.contains(o)) {
                modified |= remove(o);
            }
        }
        return modified;
    }

    public int size() {
        return map.size();
    }

    public Object[] toArray() {
        return map.values().toArray();
    }

    public Object[] toArray(Object[] array) {
        return map.values().toArray(array);
    }
}
