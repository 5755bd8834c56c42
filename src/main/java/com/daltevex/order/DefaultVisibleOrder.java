/*
 * Keeps two lists: allItems holds the full order of every item, and visibleItems holds the visible
 * subset in the same relative order. moveDown swaps an item with the next visible item in both
 * lists. setVisible reinserts a shown item right after its nearest visible predecessor in
 * allItems, so visibleItems keeps following allItems. Both changes notify listeners through the
 * fire methods inherited from AbstractOrder.
 */
package com.daltevex.order;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Default implementation for an visible order.
 * There is no verification whether a visible object also exists in the underlying model.
 */
public class DefaultVisibleOrder extends AbstractOrder implements MutableVisibleOrder {
    private final List allItems = new CopyOnWriteArrayList();
    private final List visibleItems = new CopyOnWriteArrayList();

    /**
     * Every argument starts out visible, in argument order; with assertions on, a null argument
     * fails the assert.
     */
    public DefaultVisibleOrder(Object... objects) {
        for (Object object : objects) {
            assert object != null;
            allItems.add(object);
            visibleItems.add(object);
        }
    }


    public int visibleIndexOf(Object object) {
        return visibleItems.indexOf(object);
    }

    @Override
    public Iterator iterator() {
        return visibleItems.iterator();
    }


    @Override
    public void moveDown(Object object, boolean controlDown) {
        if (visibleItems.contains(object)) {
            int visibleIndex = visibleIndexOf(object);
            // The last visible item has nothing below it, so the call does nothing.
            if (visibleIndex < visibleItems.size() - 1) {
                if (controlDown) {
                    throw new UnsupportedOperationException();
                } else {
                    int index = allItems.indexOf(object);
                    // Swaps positions with the next visible item in allItems, leaving hidden items
                    // between them in place; for all A,B,C with B hidden, moving A gives C,B,A and
                    // visible C,A.
                    swap(allItems, allItems.indexOf(visibleItems.get(visibleIndex + 1)), index);
                    swap(visibleItems, visibleIndex + 1, visibleIndex);
                    // The moved event passes null rather than an OrderEvent.
                    fireMoved(null);
                }
            }
        }
    }

    @Override
    public void setVisible(Object object, boolean visible) {
        if (visible) {
            if (!visibleItems.contains(object)) {
                // Puts the item after the closest earlier visible item in allItems, or first if
                // there is none; for all A,B,C with visible A,C, showing B gives A,B,C.
                Object predecessor = findVisiblePredecessor(object);
                if (predecessor != null) {
                    visibleItems.add(visibleItems.indexOf(predecessor) + 1, object);
                } else {
                    visibleItems.add(0, object);
                }

                fireVisibilityChanged(new OrderEvent(this, object));
            }
        } else {
            if (visibleItems.contains(object)) {
                // Hiding leaves allItems untouched, so the item keeps its place for when it is
                // shown again.
                visibleItems.remove(object);
                fireVisibilityChanged(new OrderEvent(this, object));
            }
        }
    }

    public boolean isVisible(Object object) {
        return visibleItems.contains(object);
    }

    private Object findVisiblePredecessor(Object object) {
        // Starts just before the item; an item missing from allItems gives -2, the loop doesn't
        // run, and setVisible then adds it at the front.
        int index = allItems.indexOf(object) - 1;
        while (index >= 0) {
            Object element = allItems.get(index);
            if (isVisible(element)) {
                return element;
            }
            index--;
        }
        return null;
    }

    private void swap(List list, int i, int j) {
        Object object = list.get(i);
        list.set(i, list.get(j));
        list.set(j, object);
    }

    @Override
    public String toString() {
        String visibleString = "";
        boolean first = true;
        for (Object object : visibleItems) {
            if (!first) visibleString += ",";
            first = false;
            visibleString += object.toString();
        }

        String allString = "";
        first = true;
        for (Object o : allItems) {
            if (!first) allString += ",";
            first = false;
            allString += o.toString();
        }

        return "DefaultVisibleOrder{" +
                "visible=" + visibleString +
                ",all=" + allString +
                '}';
    }

    /**
     * Runs a fixed sequence on A,B,C,D and prints the state after each step: B moves below C, then
     * A below C, giving C,A,B,D, and hiding then showing A puts it back second.
     */
    public static void main(String args[]) {
        MutableVisibleOrder order = new DefaultVisibleOrder("A", "B", "C", "D");
        System.out.println(order);
        order.moveDown("B", false);
        System.out.println(order + ": Moving down B");

        order.moveDown("A", false);
        System.out.println(order + ": Moving down A");

        order.setVisible("A", false);
        System.out.println(order + ": Hiding A");

        order.setVisible("A", true);
        System.out.println(order + ": Making A visible");
    }
}
