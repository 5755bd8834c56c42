/*
 * Renders table header cells as buttons that show the sort state. Three button instances are kept:
 * this one with a blank icon for unsorted columns, and two with arrow icons. Each call picks one
 * of them from sortStates by column, sets its text to the header value, and shows it pressed when
 * the column equals selectedColumn.
 */
package com.daltevex.util.swing.table;

import com.daltevex.util.swing.icon.BevelArrowIcon;
import com.daltevex.util.swing.icon.BlankIcon;

import java.awt.Component;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class SortButtonRenderer extends JButton implements TableCellRenderer {
    /**
     * The value -1 matches no column index, so no header looks pressed until this field is set.
     */
    int selectedColumn = -1;
    /**
     * Maps Integer column indexes to Integer sort modes; a missing key means the column is
     * unsorted.
     */
    Hashtable sortStates = new Hashtable();
    JButton ascendingButton;
    JButton descendingButton;

    public SortButtonRenderer() {
        super();
        setMargin(new Insets(0, 0, 0, 0));
        setHorizontalTextPosition(SwingConstants.LEFT);
        setIcon(new BlankIcon());

        ascendingButton = new JButton();
        ascendingButton.setMargin(new Insets(0, 0, 0, 0));
        ascendingButton.setHorizontalTextPosition(SwingConstants.LEFT);
        ascendingButton.setIcon(new BevelArrowIcon(1, false, false));
        // The pressed icon differs from the normal one only in its third argument.
        ascendingButton.setPressedIcon(new BevelArrowIcon(1, false, true));

        descendingButton = new JButton();
        descendingButton.setMargin(new Insets(0, 0, 0, 0));
        descendingButton.setHorizontalTextPosition(SwingConstants.LEFT);
        descendingButton.setIcon(new BevelArrowIcon(0, false, false));
        descendingButton.setPressedIcon(new BevelArrowIcon(0, false, true));
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JButton renderer = this;

        Object state = sortStates.get(new Integer(column));
        if (state != null) {
            int mode = ((Integer) state).intValue();
            // Mode 1 selects the ascending button, and any other stored mode selects the
            // descending one.
            if (mode == 1) {
                renderer = ascendingButton;
            } else {
                renderer = descendingButton;
            }
        }

        // A null header value shows as empty text.
        renderer.setText((value == null) ? "" : value.toString());
        boolean isPressed = (column == selectedColumn);
        renderer.getModel().setPressed(isPressed);
        renderer.getModel().setArmed(isPressed);

        return renderer;
    }

}
