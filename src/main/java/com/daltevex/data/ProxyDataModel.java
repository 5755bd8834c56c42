package com.daltevex.data;

import com.daltevex.data.column.ColumnModel;
import com.daltevex.data.row.RowModel;

import java.util.Locale;

/**
 * A data model implementation whose methods simply invoke the <code>DataModel</code> methods that are
 * delegated to.
 * <P>
 * This class can be extended for the purpose of implementing a model that intercepts some
 * <code>DataModel</code> method calls to achieve a custom behavior. For other method calls,
 * the class can simple forward it to the delegate.
 *
 */
public class ProxyDataModel implements DataModel {

    /** The delegate */
    private DataModel model;

    /**
     * Creates a proxy model with no delegate.
     */
    public ProxyDataModel() {
    }

    /**
     * Creates a proxy model that forwards its method calls to the given model.
     *
     * @param model the delegate
     */
    public ProxyDataModel(DataModel model) {
        this.model = model;
    }

    /** {@inheritDoc} */
    public boolean hasValue(int row, int column) {
        return this.model.hasValue(row, column);
    }

    /** {@inheritDoc} */
    public Object getValueAt(int row, int column) {
        return this.model.getValueAt(row, column);
    }

    /** {@inheritDoc} */
    public Object getColumnName(int column) {
        return this.model.getColumnName(column);
    }

    /** {@inheritDoc} */
    public int findColumn(Object name) {
        return this.model.findColumn(name);
    }

    public int findColumn(Object name, Locale locale) {
        return model.findColumn(name, locale);
    }

    /** {@inheritDoc} */
    public Class getColumnClass(int column) {
        return this.model.getColumnClass(column);
    }

    /** {@inheritDoc} */
    public int getRowCount() {
        return this.model.getRowCount();
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        return this.model.getColumnCount();
    }

    /** {@inheritDoc} */
    public RowModel getRowModel(int row) {
        return model.getRowModel(row);
    }

    /** {@inheritDoc} */
    public ColumnModel getColumnModel(int column) {
        return model.getColumnModel(column);
    }
}
