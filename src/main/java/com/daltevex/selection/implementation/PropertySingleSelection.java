/*
 * Single selection whose value is held by a MutableProperty: reads go straight to the property,
 * writes set it and fire a single-selection event, and a listener registered in the constructor
 * forwards changes made elsewhere as events. A null property value means no selection, so clear
 * writes null.
 */
package com.daltevex.selection.implementation;

import com.daltevex.properties.MutableProperty;
import com.daltevex.selection.MutableSingleSelection;

import java.util.Iterator;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

/**
 * <p>Provides a <code>MutableSingleSelection</code> model that is connected to a fmViewer-style property of a fmObservable.
 * The selected value is specified by the observable's property.</p>
 *
 *
 */
public class PropertySingleSelection extends AbstractMutableSingleSelection implements MutableSingleSelection {

  private MutableProperty property;

  /** Set while setSelectedValue writes the property, whose own event it fires itself. */
  boolean setting;

  public PropertySingleSelection(MutableProperty property) {
    this.property = property;
    property.addPropertyListener(new PropertyChangeForwarder(this));
  }

  public void clear() {
    if (isEnabled()) {
      setSelectedValue(null);
    }
  }

  public boolean hasSelection() {
    return (getSelectedValue() != null);
  }

  public boolean isSelected(Object object) {
    // A null property value means no selection, so nothing is selected then.
    final Object value = property.getValue();
    return value != null && value.equals(object);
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
        // Only the currently selected value can be deselected; any other argument leaves the
        // selection unchanged.
        if (isSelected(object)) {
          setSelectedValue(null);
        }
      }
    }
  }

  /* (non-Javadoc)
   * @see com.daltevex.selection.SingleSelection#getSelectedValue()
   */
  public Object getSelectedValue() {
    return property.getValue();
  }

  /**
   * <p>Changes the new value to be selected and fires a selection event. It deselects the old value.</p>
   *
   * @param object the new value to be selected.
   * @see com.daltevex.selection.MutableSingleSelection#setSelectedValue(java.lang.Object)
   */
  public void setSelectedValue(Object object) {
    // Compared by reference, so an equal but distinct object is still written; the old value is
    // captured first so the event can report it.
    if (isEnabled() && getSelectedValue() != object) {
      final Object oldObject = getSelectedValue();
      setting = true;
      try {
        property.setValue(object);
      } finally {
        setting = false;
      }
      fireSingleSelectionChanged(new SingleSelectionEvent(this, oldObject, object));
    }
  }

  /**
   * <p>Enumerates all values.</p>
   */
  public Iterator iterator() {
    return new SelectionIterator(this);
  }

    /*
     * Property listener that rebroadcasts each change made elsewhere to the owner's property as a
     * single-selection event with the property event's old and new values.
     */
    static class PropertyChangeForwarder implements PropertyListener {

        PropertySingleSelection owner;

        PropertyChangeForwarder(PropertySingleSelection owner) {
            this.owner = owner;
        }

        public void valueChanged(PropertyEvent e) {
            if (!owner.setting)
                owner.fireSingleSelectionChanged(new SingleSelectionEvent(owner, e.getOldValue(), e.getNewValue()));
        }
    }

    /*
     * Iterator over at most one element: emptiness is fixed at creation from hasSelection, while next
     * returns whatever the property holds when called; removal is unsupported.
     */
    static class SelectionIterator implements Iterator {

        boolean done;
        final PropertySingleSelection owner;

        SelectionIterator(PropertySingleSelection owner) {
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
