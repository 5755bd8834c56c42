package com.daltevex.util.geometry;

final class ConvertToVoronoi$1
    implements VoronoiVisitor
{

    @Override
    public void visit(PointModel pointmodel, PointModel pointmodel1, SegmentModel segmentmodel)
    {
        pointmodel.addSegment(segmentmodel);
        pointmodel1.addSegment(segmentmodel);
    }

    ConvertToVoronoi$1()
    {
    }
}
