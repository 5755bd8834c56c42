/*
 * Presents one Apache POI sheet as a read-only table: its first row supplies the column names and
 * the rows after it are the data. The constructor fixes the row and column counts once, from the
 * sheet's last row number and the header row's cell count, so rows or header cells added to the
 * sheet later are not seen. Each read turns the cell into a String or null, which is why every
 * column reports String as its class.
 */
package com.daltevex.data;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.RichTextString;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.util.Arrays;

/**
 * Wrapper for sheets from a spreadsheet workbook.
 *
 */
public class SheetDataModel extends AbstractDataModel {
    private Sheet sheet;
    private int columnCount;
    /**
     * Holds getLastRowNum() plus one, and getRowCount subtracts the one again. A sheet with a
     * header at row 0 and data in rows 1 to 5 gives 6 here and 5 rows.
     */
    private int sheetRowCountPlusOne;
    private Class[] columnClasses;

    /**
     * Wraps a sheet whose first row holds the column names. The values are read as strings.
     */
    public SheetDataModel(Sheet sheet) {
        this.sheet = sheet;
        this.sheetRowCountPlusOne = sheet.getLastRowNum() + 1;
        Row header = sheet.getRow(0);
        // getLastCellNum is one past the last header cell index and is negative for a row without
        // cells, so max clamps that case to zero. A missing header row also gives no columns.
        // Example: header cells in A to D give 4.
        this.columnCount = header != null ? Math.max(0, (int) header.getLastCellNum()) : 0;
        this.columnClasses = new Class[columnCount];
        // Every column is String because getValueAt converts each cell type to text.
        Arrays.fill(columnClasses, String.class);
    }

    @Override
    public boolean hasValue(int rowIndex, int columnIndex) {
        // The index check keeps columns beyond the header width empty, even when the data row has
        // cells there.
        return columnIndex < columnCount && getValueAt(rowIndex, columnIndex) != null;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object o = null;
        if (columnIndex < columnCount) {
            // the first sheet row holds the column names
            Row row = sheet.getRow(rowIndex + 1);
            if (row != null) {
                Cell cell = row.getCell(columnIndex);
                if (cell != null) {
                    // Each branch yields a String or null; error, blank and other cell types count
                    // as no value.
                    switch (cell.getCellType()) {
                        case BOOLEAN:
                            o = Boolean.toString(cell.getBooleanCellValue());
                            break;
                        case NUMERIC:
                            double doubleValue = cell.getNumericCellValue();
                            // Numbers become Double.toString text, so 3 reads as "3.0". An
                            // infinite value is reported on standard error and treated as no
                            // value.
                            if (!Double.isInfinite(doubleValue)) {
                                o = Double.toString(doubleValue);
                            } else {
                                System.err.println(cell + " " + cell.getNumericCellValue());
                                o = null;
                            }
                            break;
                        case STRING:
                            // Text cells are trimmed, so a cell holding only spaces reads as an
                            // empty string rather than null.
                            String stringValue = cell.getRichStringCellValue().getString();
                            if (stringValue != null) {
                                o = stringValue.trim();
                            } else {
                                o = null;
                            }
                            break;
                        case FORMULA:
                            // Only the formula's cached result is used and nothing is
                            // recalculated. A numeric result becomes text as for number cells;
                            // otherwise the boolean or string result is used, and any other result
                            // type leaves the value null. String results are not trimmed here.
                            doubleValue = cell.getCachedFormulaResultType() == CellType.NUMERIC ? cell.getNumericCellValue() : Double.NaN;
                            if (!Double.isNaN(doubleValue)) {
                                o = Double.toString(doubleValue);
                            } else if (cell.getCachedFormulaResultType() == CellType.BOOLEAN) {
                                o = Boolean.toString(cell.getBooleanCellValue());
                            } else if (cell.getCachedFormulaResultType() == CellType.STRING) {
                                RichTextString formulaValue = cell.getRichStringCellValue();
                                if (formulaValue != null) {
                                    o = formulaValue.getString();
                                } else {
                                    o = null;
                                }
                            }
                            break;
                        case ERROR:
                            o = null;
                            break;
                        case BLANK:
                            o = null;
                            break;
                        default:
                            o = null;
                    }
                } else {
                    o = null;
                }
            } else {
                o = null;
            }
        } else {
            o = null;
        }
        return o;
    }

    @Override
    public Object getColumnName(int columnIndex) {
        String columnName = null;
        // Header labels are converted like data cells, so a numeric header 7 becomes "7.0".
        // Formula, error and blank headers get a "Column n" label with the index, and a missing
        // header cell gives null.
        Row row = sheet.getRow(0);
        Cell cell = row.getCell(columnIndex);
        if (cell != null) {
            switch (cell.getCellType()) {
                case BOOLEAN:
                    columnName = Boolean.toString(cell.getBooleanCellValue());
                    break;
                case NUMERIC:
                    columnName = Double.toString(cell.getNumericCellValue());
                    break;
                case STRING:
                    columnName = cell.getRichStringCellValue().getString().trim();
                    break;
                case FORMULA:
                    columnName = "Column " + columnIndex;
                    break;
                case ERROR:
                    columnName = "Column " + columnIndex;
                    break;
                case BLANK:
                    columnName = "Column " + columnIndex;
                    break;
                default:
                    columnName = "Column " + columnIndex;
            }
        } else {
            columnName = null;
        }
        return columnName;
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    @Override
    public int getRowCount() {
        // Excludes the header row from the count fixed in the constructor.
        return sheetRowCountPlusOne - 1;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
