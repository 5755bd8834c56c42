/*
 * Selection event pairing the source selection with the set of elements whose state changed; the
 * given set is stored without copying.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.Selection;
import com.daltevex.selection.SelectionEvent;

import java.util.Set;

/**
 * <p>A typical selection event implementation that holds a set of the new selected values.</p>
 *
 *
 */
public class SimpleSelectionEvent implements SelectionEvent {

  private final Selection selection;
  private final Set changes;

  public SimpleSelectionEvent(Selection selection, Set changes) {
    this.selection = selection;
    this.changes = changes;
  }

  public Iterable getChanges() {
    return changes;
  }

  public String toString() {
    String str = "SimpleSelectionEvent{" + "model=" + selection + ", changes=";
    for (Object o : changes) {
      // Each element is shown with its state as queried now, so printing after later changes shows
      // the later state.
      str += o + "(" + selection.isSelected(o) + "),";
    }
    return str + '}';
  }
}
