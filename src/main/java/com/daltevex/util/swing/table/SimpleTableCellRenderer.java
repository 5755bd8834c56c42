/*
 * Renders table cells with the default text, font and border handling, then recolours them.
 * Selection decides the foreground and the base background. Cells the table reports as not
 * editable get that background passed through ColorHelper.scale with factor 0.96, which sets them
 * apart from editable ones.
 */
package com.daltevex.util.swing.table;

import com.daltevex.helper.ColorHelper;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class SimpleTableCellRenderer extends DefaultTableCellRenderer {

    public SimpleTableCellRenderer() {
        super();
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, final boolean focused, final int row, final int column) {

        // Will set colors, font, border ... , (column,row) 
        super.getTableCellRendererComponent(table, value, selected, focused, row, column);

        // Selection
        if (selected) {
            setForeground(table.getSelectionForeground());
            // Editability is asked for each cell, so a single column can mix both shades.
            if (table.isCellEditable(row, column)) {
                setBackground(table.getSelectionBackground());
            } else {
                setBackground(ColorHelper.scale(table.getSelectionBackground(), 0.96));
            }
        } else {
            setForeground(table.getForeground());
            if (table.isCellEditable(row, column)) {
                setBackground(table.getBackground());
            } else {
                setBackground(ColorHelper.scale(table.getBackground(), 0.96));
            }
        }
        // The one renderer instance is returned for every cell, so both colours are set on each
        // call.
        return this;
    }
}
