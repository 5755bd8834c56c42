package com.daltevex.selection;

/**
 * <p>This interface extends the interface <code>Selection</code> and
 * adds methods to modify the selection.</p>
 *
 */
public interface MutableSelection extends Selection {

  /**
   * Deselects all values.
   *
   */
  void clear();

  /**
   * Selects a given value and fires a selection event.
   *
   * @param b set to <code>true</code> if the value should be selected or <code>false</code> when it should be deselected.
   */
  void setSelected(Object object, boolean b);
}
