/*
 * An indexed collection of data models, each with a name at the same index.
 */
package com.daltevex.database;

import com.daltevex.data.DataModel;

public interface DatabaseModel {


    DataModel getModel(int index);

    Object getName(int index);

    int getSize();
}
