/*
 * Natural logarithm of 1 + x, defined only where 1 + x is positive, that is for x above -1.
 */
package com.daltevex.data.matrix.vector.function;

/**
 * The natural logarithm of 1 + x.
 */

public class Ln1plusXFunction implements Function {

  public boolean isDefinedAt(double x) {
    return x > -1;
  }

  public double evaluate(double x) {
    return Math.log(1 + x);
  }

}
