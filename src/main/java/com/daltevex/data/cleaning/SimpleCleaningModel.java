/*
 * Ordered list of row excluders. Order matters, because CleanDataModel stops testing a row at the
 * first excluder that excludes it.
 */
package com.daltevex.data.cleaning;

import java.util.Iterator;
import java.util.Vector;

public class SimpleCleaningModel implements CleaningModel {
    private Vector excluders;


    public SimpleCleaningModel() {
        excluders = new Vector();
    }

    public void addExcluder(RowExcluder excluder) {
        excluders.addElement(excluder);        
    }

    @Override
    public RowExcluder getExcluder(int i) {
        return (RowExcluder) excluders.elementAt(i);
    }

    @Override
    public int size() {
        return excluders.size();
    }

    @Override
    public void resetExcluders() {
        // Resets the excluders in insertion order, clearing any per-pass state such as seen rows.
        for (Iterator it = excluders.iterator(); it.hasNext();) {
            RowExcluder excluder = (RowExcluder) it.next();
            excluder.reset();
        }
    }
}
