/*
 * Finds a data model by name with a linear scan over the indexed names.
 */
package com.daltevex.database;

import com.daltevex.data.DataModel;

public abstract class AbstractDatabaseModel implements DatabaseModel {

    public DataModel getModelByName(Object obj) {
        String s = obj.toString();
        // A trailing ".txt" is dropped first, so "sales.txt" matches "sales". The first equal name
        // wins, and null comes back when none matches.
        if (s.endsWith(".txt"))
            s = s.substring(0, s.length() - 4);
        for (int i = 0; i < getSize(); i++)
            if (getName(i).equals(s))
                return getModel(i);

        return null;
    }

}
