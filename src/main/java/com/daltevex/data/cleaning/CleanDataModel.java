/*
 * Builds a filtered view of a DataModel. At construction each source row is tested against the
 * CleaningModel's excluders, and the indexes of the chosen rows are stored in ascending order.
 * Reads then translate view row numbers to source rows, while column queries pass straight
 * through. Row selection is fixed once, when the object is created.
 */
package com.daltevex.data.cleaning;

import com.daltevex.data.AbstractDataModel;
import com.daltevex.data.DataModel;

import java.util.Vector;

public class CleanDataModel extends AbstractDataModel {
    private DataModel model;
    private Vector rows;

    public CleanDataModel(DataModel dataModel, CleaningModel cleaningModel) {
        this(dataModel, cleaningModel, false);
    }

    /**
     * With showOnlyContaminated true, the choice is inverted: only rows that some excluder
     * excludes are kept.
     */
    public CleanDataModel(DataModel dataModel, CleaningModel cleaningModel, boolean showOnlyContaminated) {
        this.model = dataModel;
        rows = new Vector();
        // Resetting first gives stateful excluders, such as duplicate detection, an empty history
        // for this pass.
        cleaningModel.resetExcluders();
        for (int row = 0; row < dataModel.getRowCount(); row++) {
            boolean containsErrors = false;
            // The loop stops at the first excluder that excludes the row, so later excluders never
            // see that row; a DuplicateRowExcluder placed after it does not record it.
            for (int i = 0; i < cleaningModel.size() && !containsErrors; i++) {
                RowExcluder excluder = cleaningModel.getExcluder(i);
                containsErrors |= excluder.excludes(row);
            }
            if (!showOnlyContaminated) {
                if (!containsErrors) {
                    rows.addElement(new Integer(row));
                }
            } else {
               if (containsErrors) {
                    rows.addElement(new Integer(row));
                }
            }
        }
    }

    @Override
    public boolean hasValue(int row, int column) {
        // View row r reads source row rows[r]. For example, if source row 1 of rows 0 to 2 is
        // excluded, view row 1 reads source row 2.
        return model.hasValue(((Integer) rows.elementAt(row)).intValue(), column);    }

    @Override
    public Object getValueAt(int row, int column) {
        return model.getValueAt(((Integer) rows.elementAt(row)).intValue(), column);
    }

    @Override
    public Object getColumnName(int column) {
        return model.getColumnName(column);
    }

    @Override
    public Class getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return model.getColumnCount();
    }
}
