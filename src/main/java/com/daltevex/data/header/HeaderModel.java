package com.daltevex.data.header;

/**
 * The header of a column, one name per level.
 */
public interface HeaderModel {

    /**
     * Returns the header at the given level.
     */
    String getHeader(int level);

    /**
     * Returns the number of levels.
     */
    int size();
}
