/*
 * Depth-first walk that returns each node before its descendants, using a stack of iterators over
 * sibling groups instead of recursion. The root is seeded as a one-element list iterator. Each
 * call to next takes the next node from the top iterator and pushes that node's children, so the
 * following call descends into them. remove is not supported.
 */
package com.daltevex.hierarchy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

final class PreorderEnumeration implements Iterator {

    protected final Object root;

    private final Hierarchy hierarchy;

    private final Stack stack;

    /**
     * Constructor
     */
    public PreorderEnumeration(Hierarchy hierarchy, Object root) {
        this.hierarchy = hierarchy;
        this.root = root;
        List list = new ArrayList(1);
        list.add(root);
        stack = new Stack();
        stack.push(list.iterator());
    }

    /*  (non-Javadoc)
    * @see java.util.Iterator#hasNext()
    */
    @Override
    public boolean hasNext() {
        return (!stack.empty() && ((Iterator) stack.peek()).hasNext());
    }


    /*  (non-Javadoc)
    * @see java.util.Iterator#next()
    */
    @Override
    public Object next() {
        Iterator iterator = (Iterator) stack.peek();
        Object node = iterator.next();
        Iterator children = hierarchy.getChildren(node).iterator();

        // An exhausted iterator is popped before the children are pushed, so the stack never holds
        // an empty iterator and hasNext needs to check only the top. For R(A(C), B) the order is
        // R, A, C, B.
        if (!iterator.hasNext()) {
            stack.pop();
        }
        if (children.hasNext()) {
            stack.push(children);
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

};
