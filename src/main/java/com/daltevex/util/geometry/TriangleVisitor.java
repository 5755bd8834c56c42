package com.daltevex.util.geometry;

/** Visitor for triangulations.
*/
public interface TriangleVisitor
{

}
