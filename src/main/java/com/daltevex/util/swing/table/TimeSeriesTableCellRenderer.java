/*
 * Draws a TimeSeries chart inside a table cell by reusing the painting of TimeSeriesView with cell
 * colours and a cell border. Each call loads the cell value into the view and applies the
 * selection colours. It then sets the look-and-feel focus border, and for focused, editable,
 * unselected cells it also applies the focus colours.
 */
package com.daltevex.util.swing.table;

import com.daltevex.data.type.timeseries.TimeSeries;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class TimeSeriesTableCellRenderer extends TimeSeriesView implements TableCellRenderer {
    /**
     * Shared by all instances, this gives unfocused cells a margin of one pixel on each side.
     */
    private static final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);

    public TimeSeriesTableCellRenderer() {
        // The renderer is opaque so that the background set below is filled in before the chart is
        // drawn.
        setOpaque(true);
    }


    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The value must be a TimeSeries or null; null leaves the axis ranges unchanged and paints
        // only the background and border.
        setSeries((TimeSeries) value);

        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }

        if (hasFocus) {
            Border border = null;
            if (isSelected) {
                border = UIManager.getBorder("Table.focusSelectedCellHighlightBorder");
            }
            // Falls back to the plain focus border when the look and feel defines no border for
            // selected focused cells.
            if (border == null) {
                border = UIManager.getBorder("Table.focusCellHighlightBorder");
            }
            setBorder(border);

            if (!isSelected && table.isCellEditable(row, column)) {
                Color color;
                color = UIManager.getColor("Table.focusCellForeground");
                if (color != null) {
                    setForeground(color);
                }
                color = UIManager.getColor("Table.focusCellBackground");
                if (color != null) {
                    setBackground(color);
                }
            }
        } else {
            setBorder(emptyBorder);
        }

        return this;
    }
}
