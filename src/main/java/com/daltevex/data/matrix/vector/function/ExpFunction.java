/*
 * The exponential function e^x, defined for every real input.
 */
package com.daltevex.data.matrix.vector.function;

/**
 * The exponential function.
 */

public class ExpFunction implements Function {

  public boolean isDefinedAt(double x) {
    return true;
  }

  /**
   * Large inputs overflow to infinity rather than failing.
   */
  public double evaluate(double x) {
    return Math.exp(x);
  }

}
