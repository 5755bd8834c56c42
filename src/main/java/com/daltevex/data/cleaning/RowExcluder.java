package com.daltevex.data.cleaning;

public interface RowExcluder {
    /**
     * @param row the row in the data model
     * @return true if the row should be excluded
     */
    boolean excludes(int row);

    /**
     * Call reset before processing.
     */
    void reset();
}
