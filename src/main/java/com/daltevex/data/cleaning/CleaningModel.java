package com.daltevex.data.cleaning;

/**
 * Provides the row excluders used to clean a data model.
 */
public interface CleaningModel {

    RowExcluder getExcluder(int i);

    int size();

    void resetExcluders();
}
