package com.daltevex.util.geometry;

/** Visitor for segments.
*/
public interface SegmentVisitor
{

}
