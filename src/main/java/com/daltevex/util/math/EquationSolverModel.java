/*
 * Declares an equation solver model interface that has no methods.
 */
package com.daltevex.util.math;

public interface EquationSolverModel {
}
