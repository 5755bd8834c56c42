package com.daltevex.data.matrix.vector.timed;

/**
 * A labelled vector of double values, one per row of a timed matrix.
 */
public abstract class AbstractTimedVectorModel {

    public abstract double getValue(int rowIndex);

    public abstract Object getLabel();

    public abstract int getRowCount();
}
