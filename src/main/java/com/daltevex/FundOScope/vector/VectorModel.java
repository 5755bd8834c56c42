package com.daltevex.FundOScope.vector;

/**
 * A VectorModel is a vector with any kind of objects.
 */
public interface VectorModel {
}
