/*
 * Single-selection event holding the old and new selected values; its changes set is built from
 * both on first request and reused afterwards.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SingleSelection;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>A typical single selection event.</p>
 *
 *
 */
public class SingleSelectionEvent implements SelectionEvent {

  private final SingleSelection source;
  private final Object oldValue;
  private final Object newValue;
  private Set changes;

  public SingleSelectionEvent(SingleSelection source, Object oldValue, Object newValue) {
    this.source = source;
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  public Object getNewValue() {
    return newValue;
  }

  public Iterable getChanges() {
    if (changes == null) {
      // A HashSet keeps null and drops duplicates: old a with new null gives {a, null}, and equal
      // old and new values give one element.
      changes = new HashSet();
      changes.add(oldValue);
      changes.add(newValue);
    }
    return changes;
  }
}
