package com.daltevex.util.geometry;

import java.util.Comparator;
import java.util.TreeSet;
import java.util.Vector;

/**
 Asociates to a seed of a Voronoi Model that is a point, a set a segments that are
 the border Voronoi.

 **/

public class VoronoiPointModel
{
    /**
     * Which point generated this region
     **/
    PointModel site;
    /**
     * Segment array that are the borders for that voronoi
     **/
    Vector segments;

    /**
     * Array of vertices of this voronoi so that we can
     * put the sorted list of vertices into a vector (sortVertices)
     **/
    PointModel[] vertices;

    public VoronoiPointModel(PointModel p)
    {
        site = p;
        segments = new Vector();
    }

    /**
     * Adds a Segment to this point. Note that a segment has to be added to the two
     * points that it connects. Segments are enough to build the polygon up.
     **/
    public void addSegment(SegmentModel sm)
    {
        segments.addElement(sm);
    }

    public int segmentCount()
    {
        return segments.size();
    }

    public SegmentModel getSegment(int i)
    {
        return (SegmentModel)segments.elementAt(i);
    }

    public int getVertexCount()
    {
        return vertices.length;
    }

    public PointModel getVertex(int i)
    {
        return vertices[i];
    }

    /** Sorts the segments into a circular array so that we can form
        the border for the Voronoi polygon
    **/
    public void sortVertices()
    {
        PointModel p=this.site;
        // use treeset with cmp on angles on the point
        TreeSet ts= new TreeSet(new Comparator()
        {
            @Override
            public int compare(Object o1, Object o2)
            {
              PointModel v1=(PointModel)o1;
              PointModel v2=(PointModel)o2;
              if(v1.equals(v2))
                  return 0;
              if(VoronoiPointModel.angle(p, v1)>=VoronoiPointModel.angle(p, v2))
                  return 1;
              else
                  return -1;
            }
        });
        // the elements may repeat (if via both ends), put on treeset according to angle
        for(int i=0;i<this.segmentCount();i++)
        {
           ts.add(getSegment(i).a);
           ts.add(getSegment(i).b);
        }
        // put elements on array again
        Object[] res=ts.toArray();
        vertices =new PointModel[res.length];
        for(int i=0;i<res.length;i++)
            vertices[i]=(PointModel)res[i];
    }


    @Override
    public String toString()
    {
        String s="";
        PointModel v;
        for(int i=0;i<this.getVertexCount();i++)
        {
           v=getVertex(i);
           if(i>0)
             s+=";";
           s+=v.xCoord+","+v.yCoord;
        }
        
        return s;
    }
    /** Returns the angle of the direction from a to b, as given by atan2(dx, dy),
      * or 0 if both points coincide.
      * Used to sort the vertices around a site.
    **/
    static double angle(PointModel a, PointModel b)
    {
      double ax =a.xCoord;
      double ay = a.yCoord;
      double bx = b.xCoord;
      double by = b.yCoord;

      double res;

      double dx = bx - ax;
      if (dx < 0)
         dx = -dx;

      double dy = by - ay;
      if (dy < 0)
         dy = -dy;

      if (dx == 0 && dy == 0)
         return 0;
      else
         res= Math.atan2(bx-ax,by-ay);
         return res;

    }
}
