/*
 * Concrete drawing model that takes the base class as it is, adding nothing.
 */
package com.daltevex.drawing;

public class SimpleDrawingModel extends AbstractDrawingModel {
}
