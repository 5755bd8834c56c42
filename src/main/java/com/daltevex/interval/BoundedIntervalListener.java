/*
 * Declares no methods, so any class can implement it without supplying code.
 */
package com.daltevex.interval;

public interface BoundedIntervalListener {

}
