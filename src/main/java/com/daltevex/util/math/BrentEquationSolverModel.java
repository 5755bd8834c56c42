/*
 * Implements the equation solver model interface but declares no fields or methods.
 */
package com.daltevex.util.math;

public class BrentEquationSolverModel implements EquationSolverModel {
}
