/*
 * A MinmaxModel implementation that declares no state or methods of its own.
 */
package com.daltevex.util.minmax;

public class StdDevMinmaxModel implements MinmaxModel {
}
