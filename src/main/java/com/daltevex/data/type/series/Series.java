package com.daltevex.data.type.series;

public interface Series {
    /**
     * Returns the value at the given index.
     *
     * @param index the index
     *
     * @return the value
     */
    public Object get(int index);

    /**
     * Returns the size of the series.
     *
     * @return the size of the series
     */
    public int size();
}
