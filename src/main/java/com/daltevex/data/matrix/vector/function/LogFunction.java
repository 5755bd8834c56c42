/*
 * Base-10 logarithm, defined only for positive inputs; e.g. 100 gives 2.
 */
package com.daltevex.data.matrix.vector.function;

/**
 * The base 10 logarithm.
 */

public class LogFunction implements Function {

  public boolean isDefinedAt(double x) {
    return x > 0;
  }

  public double evaluate(double x) {
    return Math.log10(x);
  }

}
