package com.daltevex.data;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.RichTextString;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Wrapper for sheets from a spreadsheet workbook.
 *
 */
public class SheetDataModel extends AbstractDataModel {
    private Sheet sheet;
    private int columnCount;
    private int sheetRowCountPlusOne;
    private Class[] columnClasses;

    @Override
    public boolean hasValue(int rowIndex, int columnIndex) {
        return columnIndex < columnCount && getValueAt(rowIndex, columnIndex) != null;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object o = null;
        if (columnIndex < columnCount) {
            // the first sheet row holds the column names
            Row row = sheet.getRow(rowIndex + 1);
            if (row != null) {
                Cell cell = row.getCell((short) (columnIndex - row.getFirstCellNum()));
                if (cell != null) {
                    switch (cell.getCellType()) {
                        case Cell.CELL_TYPE_BOOLEAN:
                            o = Boolean.toString(cell.getBooleanCellValue());
                            break;
                        case Cell.CELL_TYPE_NUMERIC:
                            double doubleValue = cell.getNumericCellValue();
                            if (!Double.isInfinite(doubleValue)) {
                                o = Double.toString(doubleValue);
                            } else {
                                System.err.println(cell + " " + cell.getNumericCellValue());
                                o = null;
                            }
                            break;
                        case Cell.CELL_TYPE_STRING:
                            String stringValue = cell.getRichStringCellValue().getString();
                            if (stringValue != null) {
                                o = stringValue.trim();
                            } else {
                                o = null;
                            }
                            break;
                        case Cell.CELL_TYPE_FORMULA:
                            doubleValue = cell.getNumericCellValue();
                            if (!Double.isNaN(doubleValue)) {
                                o = Double.toString(doubleValue);
                            } else {
                                RichTextString formulaValue = cell.getRichStringCellValue();
                                if (formulaValue != null) {
                                    o = formulaValue.getString();
                                } else {
                                    o = null;
                                }
                            }
                            break;
                        case Cell.CELL_TYPE_ERROR:
                            o = null;
                            break;
                        case Cell.CELL_TYPE_BLANK:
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
        Row row = sheet.getRow(0);
        Cell cell = row.getCell((short) (columnIndex - row.getFirstCellNum()));
        if (cell != null) {
            switch (cell.getCellType()) {
                case Cell.CELL_TYPE_BOOLEAN:
                    columnName = Boolean.toString(cell.getBooleanCellValue());
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    columnName = Double.toString(cell.getNumericCellValue());
                    break;
                case Cell.CELL_TYPE_STRING:
                    columnName = cell.getRichStringCellValue().getString().trim();
                    break;
                case Cell.CELL_TYPE_FORMULA:
                    columnName = "Column " + columnIndex;
                    break;
                case Cell.CELL_TYPE_ERROR:
                    columnName = "Column " + columnIndex;
                    break;
                case Cell.CELL_TYPE_BLANK:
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
        return sheetRowCountPlusOne - 1;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
