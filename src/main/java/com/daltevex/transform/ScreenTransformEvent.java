package com.daltevex.transform;

/**
 * Tells a ScreenTransformListener that the transform has changed.
 */
public class ScreenTransformEvent {
}
