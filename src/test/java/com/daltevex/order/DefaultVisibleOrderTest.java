/*
 * Drives an order of items in which some can be hidden, reading the visible sequence by iterating
 * the order and joining the items. Moving an item down takes it past the next visible item, and a
 * hidden item drops out of iteration but keeps its place in the full order.
 */
package com.daltevex.order;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefaultVisibleOrderTest {

    private static String visible(DefaultVisibleOrder order) {
        StringBuilder s = new StringBuilder();
        for (Object o : order) {
            s.append(o);
        }
        return s.toString();
    }

    @Test
    public void movesDownAndHidesAsTheMainShows() {
        DefaultVisibleOrder order = new DefaultVisibleOrder("A", "B", "C", "D");
        order.moveDown("B", false);
        order.moveDown("A", false);
        // B moves below C, giving ACBD, then A moves below C, giving CABD.
        assertEquals("CABD", visible(order));
        order.setVisible("A", false);
        assertEquals("CBD", visible(order));
        order.setVisible("A", true);
        assertEquals("CABD", visible(order));
    }

    @Test
    public void movingPastAHiddenItemKeepsItsPlaceWhenShownAgain() {
        DefaultVisibleOrder order = new DefaultVisibleOrder("A", "B", "C");
        order.setVisible("B", false);
        // A moves past the visible C and so also passes the hidden B, which is why the full order
        // below is C,B,A.
        order.moveDown("A", false);
        assertEquals("CA", visible(order));
        order.setVisible("B", true);
        assertEquals("DefaultVisibleOrder{visible=C,B,A,all=C,B,A}", order.toString());
    }
}
