package com.daltevex.util.geometry;

public class RayModel extends SegmentModel
{
  /**
   * Creates a half infinite segment from a through b to infinity
   * @param a The point from which the ray starts.
   * @param b The second point of the ray that defines the direction.
   */
  public RayModel(PointModel a,PointModel b)
  {
    super(a,b);
  }
}
