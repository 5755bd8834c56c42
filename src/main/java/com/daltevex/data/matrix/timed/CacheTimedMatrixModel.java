package com.daltevex.data.matrix.timed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

/**
* A {@link com.daltevex.data.matrix.MatrixModel} that always holds all values in main memory.
*/
public final class CacheTimedMatrixModel extends AbstractTimedMatrixModel implements Externalizable {
	static final long serialVersionUID = -4851670709070124343L;

	private double[][] values;
	private boolean[][] defined;
	private Date[] dates;

    private long[] times;
    private Object timeHeader;
    private Object[] labels;
    private int rowCount, columnCount;

    /**
	 * Returns the Date object associated with row/column
	 *
	 * @param index  the row index
	 * @return object associated with index
	 */
	@Override
	public Date getDate(int index) {
		return dates != null ? dates[index] : new Date(times[index]);
	}

	/**
	 * Returns the time stamp associated with row/column
	 *
	 * @param index  the row index
	 * @return time stamp associated with index
	 */
	@Override
	public long getTime(int index) {
		return times != null ? times[index] : dates[index].getTime();
	}

    /**
	 * Returns false if this model does not hold a value for a data point. That is,
	 * <code>getValue(row, column)</code> would return <code>Double.NaN</code>.
	 *
	 * @param row     the row
	 * @param column  the column
	 * @return  true if a value exists
	 */
	@Override
	public boolean hasValue(int row, int column) {
		return defined == null || defined[row][column];
	}

	/**
	 * Returns the name of the time stamp column.
	 *
	 * @return name of the timestamp
	 */
	 @Override
	 public Object getTimeHeader() {
		 return timeHeader;
	 }

	/**
	 * Returns the name of the column <code>columnIndex</code>
	 *
	 * @param columnIndex of the column
	 * @return name of the column
	 */
	@Override
	public Object getColumnName(int columnIndex) {
		return labels[columnIndex];
	}

	/**
	 * Returns the index of the first column in the model
	 * with the given name.
	 *
	 * @param   name    the column name
	 * @return  the index of the first column in the model
	 *          with the given name
	 */
	@Override
	public int findColumn(Object name) {
		int result = -1;
		for (int i = 0; i < getColumnCount(); i++) {
			if (getColumnName(i) != null && getColumnName(i).equals(name)) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Returns {@link java.lang.Double} for all index.
	 *
	 * @param index  the index of the column
	 * @return  the <code>Double</code> class
	 */
	@Override
	public Class getColumnClass(int index) {
		return Double.class;
	}

	/**
	 * Returns the number of rows in the matrix.
	 *
	 * @return the number of rows in the matrix
	 */
	@Override
	public int getRowCount() {
		return rowCount;
	}

	/**
	 * Returns the number of columns in the matrix.
	 *
	 * @return the number of columns in the matrix
	 */
	@Override
	public int getColumnCount() {
		return columnCount;
	}

	/**
	 * Returns the value for the cell at <code>row</code> and
	 * <code>column</code>.
	 *
	 * @param	row     the row whose value is to be queried
	 * @param	column  the column whose value is to be queried
	 * @return  the value at the specified cell
	 */
	@Override
	public double getValue(int row, int column) {
		try {
			return values[row][column];
		} catch (Exception e) {
			System.err.println("Error at " + row + ", " + column);
			return Double.NaN;
		}
	}

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(10100);

        // row and column count
        out.writeInt(getRowCount());
        out.writeInt(getColumnCount());

        boolean defined = this.defined != null;

            out.writeBoolean(defined);
            out.writeBoolean(false); // dates
            out.writeBoolean(true); // times

    // header
    for (int i = 0; i < getColumnCount(); i++) {
        out.writeObject(labels[i]);
    }

    // defined matrix
    if (defined) {
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                out.writeBoolean(this.defined[i][j]);
            }
        }
    }

    // values
    for (int i = 0; i < getRowCount(); i++) {
        for (int j = 0; j < getColumnCount(); j++) {
            if (!defined || hasValue(i, j)) {
                out.writeDouble(values[i][j]);
            }
        }
    }

    // Timestamp column heading
    out.writeObject(timeHeader);

    // Times
    for (int i = 0; i < getRowCount(); i++) {
            out.writeLong(getDate(i).getTime());
    }
   }

     @Override
     public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
     	int version = in.readInt();
     	if (version == 10000) {
     		rowCount = in.readInt();
     		columnCount = in.readInt();
     		labels = new Object[columnCount];

     		// defined matrix
     		defined = new boolean[rowCount][columnCount];

     		// values
     		values = new double[rowCount][columnCount];

     		// header
     		for (int i = 0; i < columnCount; i++) {
     			labels[i] = in.readObject();
     		}

     		// defined matrix
     		for (int i = 0; i < getRowCount(); i++) {
     			for (int j = 0; j < getColumnCount(); j++) {
     				defined[i][j] = in.readBoolean();
     			}
     		}

     		// values
     		for (int i = 0; i < getRowCount(); i++) {
     			for (int j = 0; j < getColumnCount(); j++) {
     				if (hasValue(i, j)) {
     					values[i][j] = in.readDouble();
     				} else {
     					values[i][j] = Double.NaN;
     				}
     			}
     		}

     		// Timestamp column heading
     		timeHeader = in.readObject();

     		// Dates
     		dates = new Date[rowCount];
     		for (int i = 0; i < getRowCount(); i++) {
     			dates[i] = (Date)in.readObject();
     		}
     	} else if (version > 10000) {
     		rowCount = in.readInt();
     		columnCount = in.readInt();

     		boolean hasDefinedMatrix = in.readBoolean();
     		boolean hasDates = in.readBoolean();
     		boolean hasTimes = in.readBoolean();

     		labels = new Object[columnCount];

     		// values
     		values = new double[rowCount][columnCount];

     		// header
     		for (int i = 0; i < columnCount; i++) {
     			labels[i] = in.readObject();
     		}

     		// defined matrix
     		if (hasDefinedMatrix) {
     			defined = new boolean[rowCount][columnCount];
     			for (int i = 0; i < getRowCount(); i++) {
     				for (int j = 0; j < getColumnCount(); j++) {
     					defined[i][j] = in.readBoolean();
     				}
     			}
     		}

     		// values
     		for (int i = 0; i < getRowCount(); i++) {
     			for (int j = 0; j < getColumnCount(); j++) {
     				if (defined == null || hasValue(i, j)) {
     					values[i][j] = in.readDouble();
     				}
     			}
     		}

     		// Timestamp column heading
     		timeHeader = in.readObject();

     		// Dates
     		if (hasDates) {
     			dates = new Date[rowCount];
     			for (int i = 0; i < getRowCount(); i++) {
     				dates[i] = (Date)in.readObject();
     			}
     		}

     		if (hasTimes) {
     			times = new long[rowCount];
     			for (int i = 0; i < getRowCount(); i++) {
     				times[i] = in.readLong();
     			}
     		}
     	}
    }
}
