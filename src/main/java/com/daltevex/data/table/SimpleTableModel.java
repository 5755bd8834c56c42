/*
 * Copies the names, classes and cells of any TableModel into a RowMajorTableModel that can be
 * externalized. writeExternal writes names, classes and data as three objects, and readExternal
 * reads them back in the same order and passes them to setRows.
 */
package com.daltevex.data.table;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.table.TableModel;

/**
 * A copy of a table model, which can be written to an object stream.
 */
public class SimpleTableModel extends RowMajorTableModel implements Externalizable {
    static final long serialVersionUID = 1L;

    /**
     * Externalization needs a public no-argument constructor; the table starts with zero columns
     * and zero rows.
     */
    public SimpleTableModel() {
        setRows(new String[0], new Class[0], new ArrayList<Object[]>());
    }

    public SimpleTableModel(TableModel model) {
        // The copy is a snapshot, so later changes to the source model are not seen.
        setRows(getColumnNames(model), getColumnClasses(model), Arrays.asList(getData(model)));
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(getColumnNames(this));
        out.writeObject(getColumnClasses(this));
        out.writeObject(getData(this));
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        String[] columnNames = (String[]) in.readObject();
        Class[] columnClasses = (Class[]) in.readObject();
        Object[][] data = (Object[][]) in.readObject();
        setRows(columnNames, columnClasses, Arrays.asList(data));
    }

    public abstract interface ColumnsConverter {
    }
}
