package com.daltevex.data.matrix.vector.function;

/**
 * A function of one real variable.
 */

public interface Function {

  public boolean isDefinedAt(double x);

  public double evaluate(double x);
}
