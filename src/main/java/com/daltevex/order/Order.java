/*
 * Declares an ordering of objects that can be iterated over.
 */
package com.daltevex.order;

public interface Order extends Iterable {
}
