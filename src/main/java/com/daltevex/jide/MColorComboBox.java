package com.daltevex.jide;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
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
                setText(color == null ? "None" : "#" + Integer.toHexString(color.getRGB() & 0xffffff));
                setIcon(color == null ? null : new Icon() {
                    public void paintIcon(Component c, java.awt.Graphics g, int x, int y) {
                        g.setColor(color);
                        g.fillRect(x, y, 12, 12);
                        g.setColor(Color.BLACK);
                        g.drawRect(x, y, 11, 11);
                    }

                    public int getIconWidth() {
                        return 12;
                    }

                    public int getIconHeight() {
                        return 12;
                    }
                });
                return this;
            }
        });
    }

    public Color getSelectedColor() {
        return (Color) getSelectedItem();
    }

    public void setSelectedColor(Color color) {
        if (color != null && ((javax.swing.DefaultComboBoxModel) getModel()).getIndexOf(color) < 0) {
            addItem(color);
        }
        setSelectedItem(color);
    }
}
