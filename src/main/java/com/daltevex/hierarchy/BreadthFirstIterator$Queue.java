/*
 * Linked-list FIFO of child iterators for one BreadthFirstIterator: enqueue appends at the tail,
 * and dequeue and peek read the head. Every method relies on head and tail being null together
 * exactly when the queue is empty. On an empty queue, both peek and dequeue throw
 * NoSuchElementException.
 */
package com.daltevex.hierarchy;

import java.util.NoSuchElementException;

/**
* This is a custom Queue implementation used by BreadthFirstIterator
*/
final class BreadthFirstIterator$Queue {


    final BreadthFirstIterator owner;

    /**
     * head and tail of queue
     */
    BreadthFirstIterator$QNode head, tail;


    BreadthFirstIterator$Queue(BreadthFirstIterator owner) {
        this.owner = owner;
    }


    /**
     * Adds to the tail of the queue.
     *
     * @param item Iterator
     */
    public void enqueue(Object item) {
        // On an empty queue the new cell becomes both head and tail; otherwise it is linked after
        // the current tail.
        if (head == null) {
            head = tail = new BreadthFirstIterator$QNode(owner, item, null);
        } else {
            tail.next = new BreadthFirstIterator$QNode(owner, item, null);
            tail = tail.next;
        }
    }

    /**
     * Removes from the head of the queue.
     *
     * @return The Iterator at the head of the queue
     * @throws NoSuchElementException if the queue is empty
     */
    public Object dequeue() {
        if (head == null) {
            throw new NoSuchElementException("No more elements");
        }

        Object item = head.item;
        BreadthFirstIterator$QNode oldHead = head;
        head = head.next;
        // Removing the last cell also clears tail, which keeps the head-null-means-empty rule that
        // enqueue checks.
        if (head == null) {
            tail = null;
        } else {
            // Detaches the removed cell from the rest of the chain.
            oldHead.next = null;
        }
        return item;
    }

    /**
     * Returns but does not remove the head of the queue.
     *
     * @return The head of the queue
     * @throws NoSuchElementException if the queue is empty
     */
    public Object peek() {
        if (head == null) {
            throw new NoSuchElementException("No more elements");
        }
        return head.item;
    }

    /**
     * Returns true if the queue is empty.
     * @return true if the queue is empty, false otherwise
     */
    public boolean isEmpty() {
        return head == null;
    }


}
