package com.daltevex.application.survey.visualizer.v2.order;

import java.util.Iterator;

/**
 * Models an order of objects.
 */
public interface ObjectOrderModel {

  /**
   * Adds the specified object.
   *
   * @param object The object.
   */
  void add(Object object);

  /**
   * Replaces an object order by another one.
   *
   * @param objectToRemove The old object.
   * @param objectToAdd    The new object.
   */
  void replace(Object objectToRemove, Object objectToAdd);

  /**
   * Iterates over the objects.
   *
   * @return An iterator.
   */
  Iterator iterator();
}
