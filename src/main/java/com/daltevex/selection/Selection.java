package com.daltevex.selection;

/**
 * <p>A <code>Selection</code> object keeps trak of a selection state.
 * It allows values to be switched on (selected) or off (unselected).</p>
 *
 */
public interface Selection extends Iterable {
  /**
   * <code>true</code> if the given value is selected. Otherwise, <code>false</code>.
   */
  boolean isSelected(Object object);

  /**
   * <code>true</code> if there is at least one selected value.
   */
  boolean hasSelection();
}
