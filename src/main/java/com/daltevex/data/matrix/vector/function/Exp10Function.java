package com.daltevex.data.matrix.vector.function;

/**
 * Ten raised to the power of x.
 */

public class Exp10Function implements Function {

  public boolean isDefinedAt(double x) {
    return true;
  }

  public double evaluate(double x) {
    return Math.pow(10d, x);
  }

}
