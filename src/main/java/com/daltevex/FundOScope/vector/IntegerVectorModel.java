package com.daltevex.FundOScope.vector;

/**
 * An IntegerVectorModel is a vector with integer objects.
 */
public interface IntegerVectorModel extends VectorModel {
}
