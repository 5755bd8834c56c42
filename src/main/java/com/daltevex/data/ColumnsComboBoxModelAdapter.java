package com.daltevex.data;

import com.daltevex.data.column.ColumnModel;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * <code>ColumnsComboBoxModelAdapter</code> is class that adapts the <code>ComboBoxModel</code> interface to the
 * <code>DataModel</code> interface. The resulting class can be used directly in Swing GUI classes.
 */

public class ColumnsComboBoxModelAdapter implements ComboBoxModel {

    private DataModel model;
    private ColumnModel selectedColumn;

    /**
     * Creates an adapter that exposes the columns of the given <code>DataModel</code>.
     *
     * @param model the data model whose columns are listed
     */
    public ColumnsComboBoxModelAdapter(DataModel model) {
        this.model = model;
    }


    /**
     *  {@inheritDoc}
     */
    public Object getSelectedItem() {
        return this.selectedColumn;
    }

    /**
     *  {@inheritDoc}
     */
    public void setSelectedItem(Object o) {
        if (o instanceof ColumnModel) {
            this.selectedColumn = (ColumnModel) o;
        }
    }

    /**
     *  {@inheritDoc}
     */
    public int getSize() {
        return this.model.getColumnCount();
    }

    /**
     *  {@inheritDoc}
     */
    public Object getElementAt(int index) {
        return this.model.getColumnModel(index);
    }

    /**
     *  {@inheritDoc}
     */
    public void addListDataListener(ListDataListener listener) {
    }

    /**
     *  {@inheritDoc}
     */
    public void removeListDataListener(ListDataListener listener) {
    }
}
