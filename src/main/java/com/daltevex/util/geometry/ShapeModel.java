package com.daltevex.util.geometry;

/**
 * A shape (point, segment, triangle, circle) kept in the layers of a triangulation.
 */
public interface ShapeModel {
}
