/*
 * Single selection whose value is one property of a JavaBean, read and written through the getter
 * and setter found by introspection. The constructor finds the descriptor by name and reflectively
 * registers a property change listener on the bean, so changes made directly on the bean are
 * forwarded as single-selection events. Every query invokes the getter again instead of caching.
 * Reflection failures are printed and swallowed: reads then yield null or false, and writes leave
 * the value and listeners untouched.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.beans.PropertyChangeEvent;

/**
 * <p>Provides a <code>MutableSingleSelection</code> model that is connected to a JavaBean object.</p>
 *
 *
 */
public class BeanSingleSelection extends AbstractMutableSingleSelection implements MutableSingleSelection {

  private PropertyDescriptor descriptor;
  private Object bean;

  public BeanSingleSelection(Object bean, String propertyName) {
    this.bean = bean;
    try {
      BeanInfo b = Introspector.getBeanInfo(bean.getClass());
      // The loop does not stop at a match, so the last descriptor with the given name is kept.
      for (PropertyDescriptor item : b.getPropertyDescriptors()) {
        if (item.getName().equals(propertyName)) {
          descriptor = item;
        }
      }
      assert descriptor != null;
      PropertyChangeListener listener = new BeanChangeForwarder(this);
      // The add method is looked up by name and parameter type on the class declaring the getter;
      // getMethod finds only public methods, inherited ones included.
      descriptor.getReadMethod().getDeclaringClass().getMethod(
          "addPropertyChangeListener", new Class[]{PropertyChangeListener.class}).invoke(bean, listener);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IntrospectionException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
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
    try {
      assert descriptor != null;
      Object value = descriptor != null ? descriptor.getReadMethod().invoke(bean) : null;
      return value != null && value.equals(object);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    return false;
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
        // Deselecting a value that is not the current one is a no-op, so it cannot clear a
        // different selection.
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
    if (descriptor != null) {
      try {
        return descriptor.getReadMethod().invoke(bean);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * <p>Changes the new value to be selected and fires a selection event. It deselects the old value.</p>
   *
   * @param object the new value to be selected.
   * @see com.daltevex.selection.MutableSingleSelection#setSelectedValue(java.lang.Object)
   */
  public void setSelectedValue(final Object object) {
    if (isEnabled()) {
      // Compared by reference, so an equal but distinct object still calls the setter and fires;
      // the old value is read before the write so the event can report it.
      if (getSelectedValue() != object) {
        final Object oldObject = getSelectedValue();
        try {
          descriptor.getWriteMethod().invoke(bean, object);
          fireSingleSelectionChanged(new SingleSelectionEvent(this, oldObject, object));
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * <p>Enumerates all values.</p>
   */
  public Iterator iterator() {
    // The iterator yields the current value at most once.
    return new SelectionIterator(this);
  }

    /*
     * Forwards every property change the bean reports to the owner's listeners as a single-selection
     * event with the same old and new values; the property name is not checked.
     */
    static class BeanChangeForwarder implements PropertyChangeListener {

        BeanSingleSelection owner;

        BeanChangeForwarder(BeanSingleSelection owner) {
            this.owner = owner;
        }

        public void propertyChange(PropertyChangeEvent e) {
            owner.fireSingleSelectionChanged(new SingleSelectionEvent(owner, e.getOldValue(), e.getNewValue()));
        }
    }

    /*
     * Iterator over at most one element: emptiness is decided at creation from hasSelection, while
     * next reads the owner's selected value when called; removal is unsupported.
     */
    static class SelectionIterator implements Iterator {

        boolean done;
        final BeanSingleSelection owner;

        SelectionIterator(BeanSingleSelection owner) {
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
