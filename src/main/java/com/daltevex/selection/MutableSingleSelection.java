package com.daltevex.selection;

/**
 *  <p>This interface extends the interface <code>SingleSelection</code> and
 * adds methods to modify the selection.</p>
 *
 */
public interface MutableSingleSelection extends MutableSelection, SingleSelection {

  /**
   * Changes the selected value. The selection is cleared and the given
   * value is selected.
   *
   * @param object the new selected value.
   */
  void setSelectedValue(Object object);
}
