package com.daltevex.util.geometry;

/** Visitor for Voronoi, it visits each of the segments between regions,
    passing together the points that generate that regions (thus the dual nature
    of the Voronoi diagram).
*/
public interface VoronoiVisitor
{
  void visit(PointModel a,PointModel b,SegmentModel voronoi);
}
