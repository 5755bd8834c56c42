package com.daltevex.drawing;

/**
 * Drawing object models that are part of a drawing model.
 */
public interface DrawingObjectModel {

}
