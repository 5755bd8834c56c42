/*
 * Multi-valued selection kept in an insertion-ordered set, with every method synchronized on the
 * instance so queries and changes from different threads run one at a time. A change fires only
 * when membership really changes, and the event carries a fresh set of the affected elements;
 * listeners learn whether each was added or removed by calling isSelected, since the event does
 * not say. Events are fired while the lock is held.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSelection;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <p>An implementation of the <code>MutableSelection</code> interface that keeps
 * the selected elements in insertion order.</p>
 *
 *
 */

public final class NullSelection extends AbstractMutableSelection implements MutableSelection {

  private final Set selected = new LinkedHashSet();

  /**
   * <p>This implementation fires a selection change (unless there is no selection anyway)
   * and deselects all elements.</p>
   */
  public synchronized void clear() {
    if (isEnabled() && hasSelection()) {
      // Copying before clearing keeps the elements for the event: with {a, b} selected, listeners
      // receive {a, b} and isSelected(a) is then false.
      final Set<Object> change = new HashSet<Object>();
      change.addAll(selected);
      selected.clear();
      fireSelectionChanged(new SimpleSelectionEvent(this, change));
    }
  }

  /**
   * <p>This implementation returns <code>true</code> if at least one element is selected.</p>
   */
  public synchronized boolean hasSelection() {
    return !selected.isEmpty();
  }

  /**
   * <p>This implementation returns whether the given element is selected.</p>
   */
  public synchronized boolean isSelected(Object object) {
    return selected.contains(object);
  }

  /**
   * <p>This implementation fires a selection change event (unless the element has been
   * already selected) and adds the new element to the selection.</p>
   */
  public synchronized void setSelected(Object object, boolean selectedState) {
    if (isEnabled()) {
      if (selectedState) {
        // null is accepted as an element, since LinkedHashSet allows it.
        if (!isSelected(object)) {
          Set<Object> change = new HashSet<Object>();
          change.add(object);
          selected.add(object);
          fireSelectionChanged(new SimpleSelectionEvent(this, change));
        }
      } else {
        if (isSelected(object)) {
          Set<Object> change = new HashSet<Object>();
          change.add(object);
          selected.remove(object);
          fireSelectionChanged(new SimpleSelectionEvent(this, change));
        }
      }
    }
  }

  /**
   * <p>This implementation returns an iterator over the selected elements.</p>
   */
  public synchronized Iterator iterator() {
    // The live set's iterator is returned and the lock is not held while iterating, so changing
    // the selection meanwhile makes the iterator throw ConcurrentModificationException.
    return selected.iterator();
  }

  /**
   * {@inheritDoc}
   */
  public synchronized String toString() {
    String s = "";
    boolean first = true;
    for (Iterator iterator = selected.iterator(); iterator.hasNext();) {
      Object o = iterator.next();
      if (!first) {
        s += ",";
      } else {
        first = false;
      }
      // null elements print as the text null.
      s += (o != null) ? o.toString() : null;
    }
    return "SimpleSelection{" +
        "selected=" + s +
        '}';
  }
}
