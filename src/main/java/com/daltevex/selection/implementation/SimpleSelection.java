/*
 * Multi-valued selection kept in a ConcurrentLinkedHashSet. Null is never selected:
 * isSelected(null) is false and setSelected ignores null, which is what lets toString call
 * toString on every element. Each real change fires one event with a new set of the affected
 * elements, and listeners tell additions from removals by asking isSelected.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSelection;
import com.daltevex.utils.ConcurrentLinkedHashSet;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * <p>A simple implementation of the <code>MutableSelection</code> interface.</p>
 *
 *
 */
public final class SimpleSelection extends AbstractMutableSelection implements MutableSelection {

  private final Set selected = new ConcurrentLinkedHashSet();

  /**
   * <p>This implementation fires a selection change (unless there is no selection anyway)
   * and deselects all elements.</p>
   */
  public void clear() {
    if (isEnabled() && hasSelection()) {
      // Copying before clearing keeps the removed elements for the event: with {a, b} selected,
      // listeners receive {a, b} while isSelected now returns false for both.
      final Set<Object> change = new HashSet<Object>();
      change.addAll(selected);
      selected.clear();
      fireSelectionChanged(new SimpleSelectionEvent(this, change));
    }
  }

  /**
   * <p>This implementation returns <code>true</code> if at least one element is selected.</p>
   */
  public boolean hasSelection() {
    return !selected.isEmpty();
  }

  /**
   * <p>This implementation returns whether the given non-null element is selected.</p>
   */
  public boolean isSelected(Object object) {
    return object != null && selected.contains(object);
  }

  /**
   * <p>This implementation fires a selection change event (unless the element has been
   * already selected) and adds the new element to the selection.</p>
   */
  public void setSelected(Object object, boolean selectedState) {
    if (isEnabled() && object != null) {
      if (selectedState) {
        // Selecting an element twice, or deselecting one that is not selected, fires nothing.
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
  public Iterator iterator() {
    // The set's own iterator is returned, not a copy.
    return selected.iterator();
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String s = "";
    boolean first = true;
    for (Iterator iterator = selected.iterator(); iterator.hasNext();) {
      Object o = iterator.next();
      if (!first) {
        s += ",";
      } else {
        first = false;
      }
      s += o.toString();
    }
    return "SimpleSelection{" +
        "selected=" + s +
        '}';
  }
}
