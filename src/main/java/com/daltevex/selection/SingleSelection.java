package com.daltevex.selection;

/**
 * <p>This interface operates similiar to the <code>Selection</code> interface, but it always contains zero or one values.
 * It allows the client to determine what value is selected.
 * It selected happens to be zero, <code>null</code> will be returned in this case. Implementors are free to
 * refuse <code>null</code> from being a selectable value.</p>
 *
 */
public interface SingleSelection extends Selection {

  /**
   * Returns the one and only one selected value or, if there is none, <code>null</code>.
   *
   * @return the selected value, or <code>null</code> if there is none
   */
  Object getSelectedValue();

  /**
   * Registers a listener to this object that is notified of events that change the state of this <code>SingleSelection</code>.
   *
   * @param singleSelectionListener a listener that gets notified when the selection changes
   */
  void addSingleSelectionListener(SingleSelectionListener singleSelectionListener);
}
