package com.daltevex.drawing;

/**
 * A drawing model represents a logical set of drawing objects. A drawing model
 * may contain a coordinate system model.
 */
public interface DrawingModel {

}
