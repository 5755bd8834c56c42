package com.daltevex.selection;

/**
 *  <p>An event that characterizes a change in a selection.
 *  An event is sent to all objects that registered as listeners.
 * </p>
 *
 */
public interface SelectionEvent {

  /**
   * <p>Enumerates the changes that have been performed.</p>
   *
   */
  Iterable getChanges();
}
