/*
 * Singly linked queue cell that holds one item, the link to the following cell, and the
 * BreadthFirstIterator that owns the queue.
 */
package com.daltevex.hierarchy;

final class BreadthFirstIterator$QNode {

    public final Object item;
    public BreadthFirstIterator$QNode next;

    final BreadthFirstIterator owner;

    public BreadthFirstIterator$QNode(BreadthFirstIterator owner, Object item, BreadthFirstIterator$QNode next) {
        this.owner = owner;
        this.item = item;
        this.next = next;
    }

}
