package com.daltevex.data.matrix.vector;

public class QuartilesVectorModel extends AbstractVectorModel {

  private VectorModel input;

  public double getDoubleValue(int row) {
    return input.getDoubleValue(row);
  }

  public Object getName2() {
    return input.getName2();
  }

  public int getSize() {
    return input.getSize();
  }

}
