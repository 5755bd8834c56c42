/*
 * Declares an empty event class with no fields or methods.
 */
package com.daltevex.util.rubberband.v2;

public class RubberbandEvent {
}
