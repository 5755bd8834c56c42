/*
 * Visits a subtree level by level and returns every node before any node one level deeper. The
 * queue holds iterators over sibling groups rather than single nodes, so a whole child list is
 * enqueued in one step. The root is seeded as a one-element list iterator, and remove is not
 * supported.
 */
package com.daltevex.hierarchy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
* Breadth-first traversal, for Hierarchys of arbitrary
* multiplicity This implementation uses a queue to hold the
* (Iterators of the) children of the current node.
*/
final class BreadthFirstIterator implements Iterator {

    /**
    * Queue of children, in breadth first order
    */
    protected final Queue queue;

    private final Hierarchy hierarchy;

    /**
    * Constructor.
    *
    * @param hierarchy   Hierarchy
    * @param node  Root of subtree to be traversed
    */
    public BreadthFirstIterator(Hierarchy hierarchy, Object node) {
        super();
        this.hierarchy = hierarchy;
        List list = new ArrayList(1);
        list.add(node);
        queue = new Queue(this);
        queue.enqueue(list.iterator());
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#hasNext()
    */
    @Override
    public boolean hasNext() {
        // Only non-empty child iterators are ever enqueued, and an exhausted head is dequeued
        // straight away, so a non-empty queue always has a next node.
        return !queue.isEmpty() && ((Iterator) queue.peek()).hasNext();
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#next()
    */
    @Override
    public Object next() {
        // On an empty queue, peek throws NoSuchElementException.
        Iterator iterator = (Iterator) queue.peek();
        Object node = iterator.next();
        // For R with children A and B, and A with child C, the calls return R, A, B, C, because
        // C's iterator waits in the queue behind the one over A and B.
        Iterator children = hierarchy.getChildren(node).iterator();

        // Update the queue
        if (!iterator.hasNext()) {
            queue.dequeue();
        }
        if (children.hasNext()) {
            queue.enqueue(children);
        }

        return node;
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#remove()
    */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /*
     * Singly linked queue cell that holds one item, the link to the following cell, and the
     * BreadthFirstIterator that owns the queue.
     */
    static final class QNode {

        public final Object item;
        public QNode next;

        final BreadthFirstIterator owner;

        public QNode(BreadthFirstIterator owner, Object item, QNode next) {
            this.owner = owner;
            this.item = item;
            this.next = next;
        }

    }

    /*
     * Linked-list FIFO of child iterators for one BreadthFirstIterator: enqueue appends at the tail,
     * and dequeue and peek read the head. Every method relies on head and tail being null together
     * exactly when the queue is empty. On an empty queue, both peek and dequeue throw
     * NoSuchElementException.
     */

    /**
     * This is a custom Queue implementation used by BreadthFirstIterator
     */
    static final class Queue {


        final BreadthFirstIterator owner;

        /**
         * head and tail of queue
         */
        QNode head, tail;


        Queue(BreadthFirstIterator owner) {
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
                head = tail = new QNode(owner, item, null);
            } else {
                tail.next = new QNode(owner, item, null);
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
            QNode oldHead = head;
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
};
