/*
 * Parses a tab-separated text table whose first line holds the column names and whose second line
 * holds the column types, followed by data lines up to the first empty line. Header parsing
 * records each declared type. Data rows are collected first so that the column-major arrays can be
 * sized, and then each row's tokens are consumed in type order into string or numeric storage. Any
 * tokens left over become a hierarchical path. The accessors expose an optional Path and Name pair
 * first, then all string columns, then all numeric columns as Double, whatever their order in the
 * file.
 */
package com.daltevex.data.table;

import javax.swing.table.AbstractTableModel;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.commons.lang.text.StrTokenizer;

public class Tm3TableModel extends AbstractTableModel {

    /**
     * Indexed [numeric column][row]; integer, float, double, date and sfr values are all stored as
     * double.
     */
    private double[][] numbers;
    /**
     * Indexed [string column][row]. A row too short for a column leaves null here and 0.0 in
     * numbers.
     */
    private String[][] strings;
    /**
     * Set once any data row has tokens beyond the typed columns; it then adds the Path and Name
     * columns to every row.
     */
    private boolean hasPathColumns;
    /**
     * Per row, paths holds the leftover tokens as a String array, and names holds the first of
     * them, or the row index as text when there are none.
     */
    private final List paths = new ArrayList();
    private final List names = new ArrayList();
    private List numericColumnNames;
    private List stringColumnNames;
    private int rowCount;

    public Tm3TableModel(InputStream inputStream) {

        try {
            // Read tm3 file
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            // The stream must have at least two lines, otherwise trim is called on a null line.
            String parameterLine = br.readLine().trim();
            String categoryLine = br.readLine().trim();

            StrTokenizer parameterTokenizer = StrTokenizer.getTSVInstance(parameterLine);
            StrTokenizer categoryTokenizer = StrTokenizer.getTSVInstance(categoryLine);

            numericColumnNames = new ArrayList();
            stringColumnNames = new ArrayList();

            List types = new ArrayList();
            // Columns stop at whichever header line runs out first. The NoSuchElementException
            // from nextToken ends the loop, so three names over two types give two columns.
            while (categoryTokenizer.hasNext()) {
                String r_curFilter = null, r_curType = null;
                try {
                    String category = categoryTokenizer.nextToken();
                    r_curFilter = parameterTokenizer.nextToken();
                    r_curType = category.trim().toLowerCase();
                } catch (NoSuchElementException e) {
                    break;
                }

                // store column names
                if (r_curType.equalsIgnoreCase("string"))
                    stringColumnNames.add(r_curFilter);
                List numericTypes = new ArrayList();
                if (r_curType.equalsIgnoreCase("integer")) {
                    numericColumnNames.add(r_curFilter);
                    numericTypes.add("integer");
                }
                if (r_curType.equalsIgnoreCase("double")) {
                    numericColumnNames.add(r_curFilter);
                    numericTypes.add("double");
                }
                if (r_curType.equalsIgnoreCase("float")) {
                    numericColumnNames.add(r_curFilter);
                    numericTypes.add("float");
                }
                if (r_curType.equalsIgnoreCase("date")) {
                    numericColumnNames.add(r_curFilter);
                    numericTypes.add("date");
                }
                if (r_curType.equalsIgnoreCase("sfr")) {
                    numericColumnNames.add(r_curFilter);
                    numericTypes.add("sfr");
                }
                if (!(r_curType.equalsIgnoreCase("integer") ||
                        r_curType.equalsIgnoreCase("double") ||
                        r_curType.equalsIgnoreCase("date") ||
                        r_curType.equalsIgnoreCase("SFr"))) {
                }
                // Every type is kept, known or not, so the data loop consumes one token per header
                // column; tokens of unknown types are read and dropped.
                types.add(r_curType);
            }

            rowCount = 0;
            List dataLines = new ArrayList();
            String line = br.readLine();
            // Lines are buffered first because the arrays below need rowCount. Reading stops at
            // the first empty line, and any later lines are ignored.
            while (null != line && line.length() > 0) {
                rowCount++;
                dataLines.add(line);
                line = br.readLine();
            }

            numbers = new double[numericColumnNames.size()][rowCount];
            strings = new String[stringColumnNames.size()][rowCount];

            line = rowCount > 0 ? (String) dataLines.get(0) : null;
            int rowIndex = 0;
            while (null != line && line.length() > 0) {
                // flt and str count the numeric and string columns filled so far in this row,
                // which selects the array row for the next value.
                int flt = 0;
                int str = 0;

                StrTokenizer record = StrTokenizer.getTSVInstance(line);

                for (Iterator iterator = types.iterator(); iterator.hasNext();) {
                    String type = (String) iterator.next();
                    if (record.hasNext()) {
                        String t = record.nextToken();
                        // A token still wrapped in double quotes loses one pair, while a lone
                        // quote character is left as it is.
                        if (t.length() > 1 && t.startsWith("\"") && t.endsWith("\"")) {
                            t = t.substring(1, t.length() - 1);
                        }

                        if (type.equalsIgnoreCase("string")) {
                            strings[str][rowIndex] = t;
                            str++;
                        }
                        if (type.equalsIgnoreCase("integer")) {
                            // Numeric text that does not parse throws NumberFormatException, and
                            // it escapes the constructor.
                            numbers[flt][rowIndex] = Double.parseDouble(t);
                            flt++;
                        }
                        if (type.equalsIgnoreCase("float")) {
                            numbers[flt][rowIndex] = Double.parseDouble(t);
                            flt++;
                        }
                        if (type.equalsIgnoreCase("double")) {
                            numbers[flt][rowIndex] = Double.parseDouble(t);
                            flt++;
                        }
                        if (type.equalsIgnoreCase("date")) {
                            // datum in 3 teile trennen
                            StringTokenizer st = new StringTokenizer(t, ",");
                            String day = st.nextToken();
                            String month = st.nextToken();
                            String year = st.nextToken();

                            // A date d,m,y becomes y*10000 + m*100 + d, so "1,2,3" is stored as
                            // 30201 and values order by year, then month, then day. Fewer than
                            // three comma-separated parts throw NoSuchElementException.
                            double tmp =
                                    Double.parseDouble(year) * 10000
                                            + Double.parseDouble(month) * 100
                                            + Double.parseDouble(day);

                            String dateAsString = day + "." + month + "." + year;

                            // store it
                            numbers[flt][rowIndex] = tmp;
                            flt++;
                        }
                        if (type.equalsIgnoreCase("sfr")) {
                            numbers[flt][rowIndex] = Double.parseDouble(t);
                            flt++;
                        }
                    }
                }

                int str_pathlength = 0;
                // read rest of line (path components)
                List cc = new ArrayList();
                while (record.hasNext()) {
                    hasPathColumns = true;
                    String componentName = record.nextToken();
                    cc.add(componentName);
                    str_pathlength++;
                }
                // The row index is appended and then left out of the path, so the path holds only
                // the leftover tokens while cc.get(0) always exists for the name. Extras A and B
                // in row 3 give path [A, B] and name A; no extras give an empty path and name "3".
                cc.add(Integer.toString(rowIndex));
                String[] path = new String[cc.size() - 1];
                names.add(cc.get(0));
                for (int v = 0; v < cc.size() - 1; v++) {
                    path[v] = (String) cc.get(v);
                }

                paths.add(path);

                rowIndex++;
                line = rowIndex < rowCount ? (String) dataLines.get(rowIndex) : null;
            }

            // Closing the reader also closes the caller's stream.
            br.close();
        } catch (IOException exc) {
            // Rethrown unchecked so the constructor needs no throws clause
            throw rethrow(exc);
        }
    }

    public Class getColumnClass(int columnIndex) {
        // When path columns exist, subtracting 2 maps Path to -2 and Name to -1; the remaining
        // indexes cover string columns first, then numeric ones.
        switch (columnIndex - (hasPathColumns ? 2 : 0)) {
            case -2:
                return String[].class;
            case -1:
                return String.class;
            default:
                if (columnIndex - (hasPathColumns ? 2 : 0) < stringColumnNames.size()) {
                    return String.class;
                }
                return Double.class;
        }
    }

    public int getColumnCount() {
        return (hasPathColumns ? 2 : 0) + stringColumnNames.size() + numericColumnNames.size();
    }


    public String getColumnName(int columnIndex) {
        switch (columnIndex - (hasPathColumns ? 2 : 0)) {
            case -2:
                return "Path";
            case -1:
                return "Name";
            default:
                if (columnIndex - (hasPathColumns ? 2 : 0) < stringColumnNames.size()) {
                    return (String) stringColumnNames.get(columnIndex - (hasPathColumns ? 2 : 0));
                }
                // Numeric names start after the string names: with two string columns, one numeric
                // column and no paths, index 2 maps to numericColumnNames[0].
                return (String) numericColumnNames.get(columnIndex - (hasPathColumns ? 2 : 0) - stringColumnNames.size());
        }
    }

    public int getRowCount() {
        return rowCount;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex - (hasPathColumns ? 2 : 0)) {
            case -2:
                return paths.get(rowIndex);
            case -1:
                return names.get(rowIndex);
            default:
                if (columnIndex - (hasPathColumns ? 2 : 0) < stringColumnNames.size()) {
                    return strings[columnIndex - (hasPathColumns ? 2 : 0)][rowIndex];
                }
                // The double is boxed to Double, which matches getColumnClass.
                return numbers[columnIndex - (hasPathColumns ? 2 : 0) - stringColumnNames.size()][rowIndex];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
