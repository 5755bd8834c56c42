/*
 * Combo box of colours whose renderer shows each colour as a hex label with a swatch.
 * setSelectedColor adds a colour that is not yet listed before selecting it.
 */
package com.daltevex.jide;

import com.daltevex.util.swing.icon.ColoredIcon;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo box to choose a colour; a colour that is not offered yet is added when it is selected.
 */
public class MColorComboBox extends JComboBox {

    public MColorComboBox() {
        setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                final Color color = (Color) value;
                // Masking with 0xffffff drops alpha, and toHexString gives no leading zeros, so
                // pure blue shows as #ff and black as #0.
                setText(color == null ? "None" : "#" + Integer.toHexString(color.getRGB() & 0xffffff));
                setIcon(color == null ? null : new ColoredIcon(color, Color.BLACK, 12, 12, 0, 0, 11, 11));
                return this;
            }
        });
    }

    public Color getSelectedColor() {
        return (Color) getSelectedItem();
    }

    public void setSelectedColor(Color color) {
        // The cast requires a DefaultComboBoxModel; a null colour skips the check and clears the
        // selection.
        if (color != null && ((javax.swing.DefaultComboBoxModel) getModel()).getIndexOf(color) < 0) {
            addItem(color);
        }
        setSelectedItem(color);
    }
}
