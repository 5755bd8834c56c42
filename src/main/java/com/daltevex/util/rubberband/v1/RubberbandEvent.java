/*
 * Declares an empty event class with no fields or methods.
 */
package com.daltevex.util.rubberband.v1;

public class RubberbandEvent {
}
