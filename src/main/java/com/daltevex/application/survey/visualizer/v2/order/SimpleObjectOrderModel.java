package com.daltevex.application.survey.visualizer.v2.order;

import java.util.Iterator;
import java.util.Vector;

/**
 * A simple object order: objects are iterated in the order they were added,
 * an object added again moves to the end.
 */
public class SimpleObjectOrderModel implements ObjectOrderModel {

    private final Vector objects = new Vector();

    @Override
    public void add(final Object object) {
        objects.removeElement(object);
        objects.addElement(object);
    }

    @Override
    public void replace(final Object objectToRemove, final Object objectToAdd) {
        final int index = objects.indexOf(objectToRemove);
        if (index < 0) {
            add(objectToAdd);
        } else {
            objects.setElementAt(objectToAdd, index);
        }
    }

    @Override
    public Iterator iterator() {
        return objects.iterator();
    }
}
