/*
 * Single selection that keeps its value in a field, with null meaning nothing is selected. Every
 * change goes through setSelectedValue, which fires a single-selection event only when the value
 * really changes; clear and deselecting the current value both set null.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;

import java.util.Iterator;

/**
 * <p>A <code>MutableSingleSelection</code> model for a single data element.</p>
 *
 *
 */
public class SimpleSingleSelection extends AbstractMutableSingleSelection implements MutableSingleSelection {

  private Object selectedValue;

  /**
   * An initial value given here is stored without firing an event.
   */
  public SimpleSingleSelection(Object initialValue) {
    this.selectedValue = initialValue;
  }

  public SimpleSingleSelection() {
  }

  public void clear() {
    if (isEnabled()) {
      setSelectedValue(null);
    }
  }

  public boolean hasSelection() {
    return selectedValue != null;
  }

  public boolean isSelected(Object object) {
    return selectedValue != null && selectedValue.equals(object);
  }

  /**
   * <p>Selects a given value and fires a selection event.</p>
   *
   * @param selectedState set to <code>true</code> if the value should be selected or <code>false</code> when it should be deselected.
   */
  public void setSelected(Object object, boolean selectedState) {
    if (isEnabled()) {
      if (selectedState) {
        setSelectedValue(object);
      } else {
        // Deselecting a value other than the current one does nothing.
        if (isSelected(object)) {
          setSelectedValue(null);
        }
      }
    }
  }

  /**
   * @return value that user has selected (null if a value has not been selected).
   * @see com.daltevex.selection.SingleSelection#getSelectedValue()
   */
  public Object getSelectedValue() {
    return selectedValue;
  }

  /**
   * <p>Selects the given value and deselects the old value.</p>
   */
  public void setSelectedValue(Object object) {
    // Skips both the same reference and an equal object: with "a" selected, setting another string
    // "a" fires nothing, and null to null is caught by the reference test.
    if (isEnabled() && (selectedValue != object) && !((selectedValue != null) && (selectedValue.equals(object)))) {
      final Object old = selectedValue;
      selectedValue = object;
      fireSingleSelectionChanged(new SingleSelectionEvent(this, old, object));
    }
  }

  /**
   * <p>Enumerates all values.</p>
   */
  public Iterator iterator() {
    // The iterator yields at most the one selected value.
    return new SelectionIterator(this);
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    return "SimpleSingleSelection{" + "selected=" + selectedValue + '}';
  }

    /*
     * Iterator over at most one element: emptiness is decided at creation from hasSelection, and next
     * returns the owner's value at the time of the call; removal is unsupported.
     */
    static class SelectionIterator implements Iterator {

        boolean done;
        final SimpleSingleSelection owner;

        SelectionIterator(SimpleSingleSelection owner) {
            this.owner = owner;
            done = !owner.hasSelection();
        }

        public boolean hasNext() {
            return !done;
        }

        public Object next() {
            done = true;
            return owner.getSelectedValue();
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
