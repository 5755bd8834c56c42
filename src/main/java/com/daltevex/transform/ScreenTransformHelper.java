/*
 * Declares a helper class that has no fields or methods.
 */
package com.daltevex.transform;

public class ScreenTransformHelper {
}
