/*
 * Wraps a data model and infers one type per column by scanning its cells once at construction,
 * then converts values on read to match that type. The constructor starts every column as Double
 * and demotes it to String on the first value that is not numeric. Only for columns still Double
 * does it try Integer, falling back to Double on the first non-integer. On read, strings are
 * parsed into the chosen type, and other objects are returned as they are, stringified or widened.
 */
package com.daltevex.data;

import com.daltevex.util.logging.Logging;

/**
 * Automatically adjusts column types.
 */
public class AutoTypeDataModel extends AbstractDataModel {

    private final DataModel model;
    /**
     * Indexed by column and filled only in the constructor, so later column changes in the wrapped
     * model are not reflected here.
     */
    private final Class[] columnTypes;

    /**
     * Constructs an instance of AutoTypeDataModel. The column types are determined from the given data model. Columns
     * containing only numbers are configured to be of type {@link Double}. Columns containing only integrs numbers are
     * configured to be of type {@link Integer}. Columns containing any strings are configured to be of type {@link String}.
     *
     * @param model the model data model of which the column types are analyzed
     */
    public AutoTypeDataModel(DataModel model) {
        this.model = model;
        columnTypes = new Class[model.getColumnCount()];
        for(int column = 0; column < model.getColumnCount(); ++column) {
            columnTypes[column] = Double.class;
        }
        for(int column = 0; column < model.getColumnCount(); ++column) {
            // The scan stops for this column as soon as it becomes String. Cells without a value,
            // null values and blank strings never change the type, so a column with no values at
            // all ends up Integer.
            for (int row = 0; row < model.getRowCount() && columnTypes[column] == Double.class; ++row) {
                if (model.hasValue(row, column)) {
                    Object value = model.getValueAt(row, column);
                    if (value != null) {
                        if (value instanceof String) {
                            final String s = ((String)value);
                            if (!s.trim().equals("")) {
                                try {
                                    // Double.valueOf tolerates surrounding whitespace but
                                    // Integer.valueOf in the second pass does not, so a value " 5
                                    // " leaves the column Double.
                                    Double.valueOf((String) value);
                                } catch (NumberFormatException e) {
                                    columnTypes[column] = String.class;
                                }
                            }
                        } else {
                            if (!(value instanceof Double) && !(value instanceof Integer)) {
                                columnTypes[column] = String.class;
                            }
                        }
                    }
                }
            }
            // Example: the values "3" and "2.5" both pass the Double test. In this pass "3" parses
            // as an Integer but "2.5" throws, so the column returns to Double.
            if(columnTypes[column] == Double.class) {
                columnTypes[column] = Integer.class;
                for (int row = 0; row < model.getRowCount() && columnTypes[column] == Integer.class; ++row) {
                    if (model.hasValue(row, column)) {
                        Object value = model.getValueAt(row, column);
                        if (value != null) {
                            if (value instanceof String) {
                                final String s = ((String)value);
                                if (!s.trim().equals("")) {
                                    try {
                                        Integer.valueOf((String) value);
                                    } catch (NumberFormatException e) {
                                        columnTypes[column] = Double.class;
                                    }
                                }
                            } else {
                                // A Double object in the column, even 4.0, is enough to keep the
                                // column Double.
                                if (!(value instanceof Integer)) {
                                    columnTypes[column] = Double.class;
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /** {@inheritDoc} */
    public Class getColumnClass(int column) {
        // Returns the type inferred in the constructor, not the wrapped model's own column class.
        return columnTypes[column];
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        return model.getColumnCount();
    }

    /** {@inheritDoc} */
    public Object getColumnName(int column) {
        return model.getColumnName(column);
    }

    /** {@inheritDoc} */
    public Object getValueAt(int row, int column) {
        Object value = this.model.getValueAt(row, column);

        // Strings are parsed according to the column type. A blank string reads as null, and a
        // parse failure is logged and also reads as null rather than throwing.
        if(value == null) {
            return null;
        } else {
            if (value instanceof String) {
                final String s = (String) value;
                if (columnTypes[column] == Double.class) {
                    if (!s.trim().equals("")) {
                        try {
                            return Double.valueOf((String) value);
                        } catch (NumberFormatException e) {
                            Logging.getInstance().handleException(e);
                            return null;
                        }
                    }
                    return null;
                } else if (columnTypes[column] == Long.class) {
                    if (!s.trim().equals("")) {
                        try {
                            return Long.valueOf((String) value);
                        } catch (NumberFormatException e) {
                            Logging.getInstance().handleException(e);
                            return null;
                        }
                    }
                    return null;
                } else if (columnTypes[column] == Float.class) {
                    if (!s.trim().equals("")) {
                        try {
                            return Float.valueOf((String) value);
                        } catch (NumberFormatException e) {
                            Logging.getInstance().handleException(e);
                            return null;
                        }
                    }
                    return null;
                } else if (columnTypes[column] == Integer.class) {
                    if (!s.trim().equals("")) {
                        try {
                            return Integer.valueOf((String) value);
                        } catch (NumberFormatException e) {
                            Logging.getInstance().handleException(e);
                            return null;
                        }
                    }
                    return null;
                } else {
                    return value;
                }
            } else {
                // Non-string values pass through when their class equals the column type, are
                // stringified for String columns, and are widened from Integer for Double columns.
                // Any other combination reaches the exception below.
                if (columnTypes[column] == value.getClass()) {
                    return value;
                } else {
                    if (columnTypes[column] == String.class) {
                        return value.toString();
                    } else if (columnTypes[column] == Double.class && value instanceof Integer) {
                        return Double.valueOf(((Integer) value).doubleValue());
                    }
                }
            }
        }
        throw new UnsupportedOperationException("Unsuported type " + columnTypes[column]);
    }

    /** {@inheritDoc} */
    public int getRowCount() {
        return model.getRowCount();
    }

    /** {@inheritDoc} */
    public boolean hasValue(int row, int column) {
        return model.hasValue(row, column);
    }

}
